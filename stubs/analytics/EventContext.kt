// Stand-in for the player's analytics event context.
package analytics
class EventContext
