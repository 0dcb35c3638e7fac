package remote

/** The backend client's signed-in session. */
class ServiceSession(val userId: String)

/** The backend client, with its session. */
class SupabaseService(val session: ServiceSession)
