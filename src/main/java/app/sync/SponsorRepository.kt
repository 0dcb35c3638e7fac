/*
 * Holds a sponsor API and a category DAO but declares no methods.
 */
package app.sync

import app.api.SponsorApi
import app.data.local.PoiDao

class SponsorRepository(
    private val sponsorApi: SponsorApi,
    private val sponsorCategoryDao: PoiDao,
)
