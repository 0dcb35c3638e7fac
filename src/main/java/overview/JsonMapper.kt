package overview

import buffer.BufferPool

/** Maps JSON through a byte buffer taken from [bufferSize] (app.di.SwitchingFactory id 2). */
class JsonMapper(val bufferSize: BufferPool)
