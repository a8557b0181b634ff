package app.eventloop

/** The base of event loops. */
abstract class TaskLoopBase
