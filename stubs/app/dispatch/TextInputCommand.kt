// Stand-in for a Compose text-input command (the text it carries), as u_2 receives it.
package app.dispatch
class TextInputCommand(val text: String)
