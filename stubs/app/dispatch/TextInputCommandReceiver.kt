// Stand-in for a Compose text-input session callback: a receives each TextInputCommand.
package app.dispatch
fun interface TextInputCommandReceiver { fun a(command: TextInputCommand) }
