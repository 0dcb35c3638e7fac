// Stand-in for the object a Koin module registers as its app singleton.
package appmodule

interface AppModuleOwner
