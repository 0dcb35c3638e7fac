package source

// Holds the mapper that DbStatementDispatcher 26 runs.
class Source(val mapper: Any?)
