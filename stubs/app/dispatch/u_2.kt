// Stand-in for a Compose text-input session callback under the app's compiled name.
package app.dispatch
fun interface u_2 { fun a(command: TextInputCommand) }
