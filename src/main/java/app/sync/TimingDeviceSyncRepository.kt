package app.sync

import app.api.SplitsPassingApi
import app.data.local.ContactInfoDao

/** Split passings posted from the timing device, with the stored contact info. */
class TimingDeviceSyncRepository(val api: SplitsPassingApi, val contactInfoDao: ContactInfoDao)

/** The source split passings are posted to. */
typealias SplitsPassingSource = TimingDeviceSyncRepository
