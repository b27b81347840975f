package accounts

/**
 * Other names the app's code gives a Duo account (the one with push host, key and token). Java
 * code names accounts.DuoAccount itself.
 */
typealias Account = DuoAccount

typealias UserAccount = DuoAccount

typealias PushAccount = DuoAccount
