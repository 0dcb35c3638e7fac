package accountsession

/** The signed-in account's session, one per app (app.di2.SingletonComponent). */
class AccountSession
