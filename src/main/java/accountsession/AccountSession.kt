package accountsession

/** The signed-in account's session, one per app (app.di.SingletonComponent). */
class AccountSession
