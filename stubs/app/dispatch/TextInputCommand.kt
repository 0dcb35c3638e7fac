// Stand-in for a Compose text-input command (the text it carries), as TextInputCommandReceiver receives it.
package app.dispatch
class TextInputCommand(val text: String)
