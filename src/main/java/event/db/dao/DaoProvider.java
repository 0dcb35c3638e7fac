/*
 * Creates one data-access or repository object bound to a shared database instance, choosing its
 * type by an integer index fixed at construction. As a Kotlin Function0 it can be handed to any
 * code that wants a deferred factory. Each invoke() call builds a new object, and nothing here
 * caches it. Callers receive Object and must cast it to the type their index maps to.
 */
package event.db.dao;

import app.data.local.ArticleDao;
import daos.CachedEntityDao;
import app.data.local.CheerDao;
import app.data.local.CheerMessageDao;
import app.data.local.ContactInfoDao;
import app.data.local.EventDao;
import app.data.local.EventFilterDao;
import app.data.local.EventSettingsDao;
import app.data.local.FavouriteEventsDao;
import app.data.local.LivePassingDao;
import app.data.local.MessageCacheDao;
import app.data.local.NotificationsDao;
import app.data.local.ParticipantDao;
import app.data.local.ParticipantMultiSportStatsDao;
import app.data.local.ParticipantPassingsDao;
import app.data.local.ParticipantSplitsDao;
import app.data.local.ParticipantStatsDao;
import app.data.local.PoiCacheDao;
import app.data.local.PoiDao;
import app.data.local.ProfileDao;
import app.data.local.ProfileDao2;
import app.data.local.RaceDao;
import app.data.local.RaceRepository;
import app.data.local.RankingConverters;
import daos.RankingsCacheDao;
import app.data.local.SettingsDao;
import app.data.local.SplitsDao;
import app.data.local.TimetableCacheDao;
import app.data.local.WeatherAlertDao;
import app.data.local.WeatherRepository;

import kotlin.jvm.functions.Function0;

import nu.veldezo.event_core.data.db.EventDatabase_Impl;

public final class DaoProvider implements Function0<Object> {
	/**
	 * Passed unchanged to whichever constructor invoke() picks, so every object built by one
	 * provider shares this database.
	 */
	public final EventDatabase_Impl database;
	/**
	 * Selects the type to build: indices 0 to 28 each name one type, and every other value falls
	 * to the default branch.
	 */
	public final int index;

	public DaoProvider(EventDatabase_Impl database, int index) {
		this.index = index;
		this.database = database;
	}

	@Override
	public final Object invoke() {
		// Index 0 yields RankingsCacheDao and 28 yields SplitsDao. Renumbering a case changes
		// which type an existing caller gets with no compile error, because the result is only
		// Object.
		switch (this.index) {
			case 0:
				return new RankingsCacheDao(this.database);
			case 1:
				return new FavouriteEventsDao(this.database);
			case 2:
				return new RaceDao(this.database);
			case 3:
				return new MessageCacheDao(this.database);
			case 4:
				return new EventFilterDao(this.database);
			case 5:
				return new EventSettingsDao(this.database);
			case 6:
				return new CachedEntityDao(this.database);
			case 7:
				return new ParticipantPassingsDao(this.database);
			case 8:
				return new WeatherRepository(this.database);
			case 9:
				return new CheerDao(this.database);
			case 10:
				return new EventDao(this.database);
			case 11:
				return new ParticipantStatsDao(this.database);
			case 12:
				return new CheerMessageDao(this.database);
			case 13:
				return new WeatherAlertDao(this.database);
			case 14:
				return new LivePassingDao(this.database);
			case 15:
				return new RaceRepository(this.database);
			case 16:
				return new ParticipantDao(this.database);
			case 17:
				return new ParticipantSplitsDao(this.database);
			case 18:
				return new ParticipantMultiSportStatsDao(this.database);
			case 19:
				return new NotificationsDao(this.database);
			case 20:
				return new TimetableCacheDao(this.database);
			case 21:
				return new PoiDao(this.database);
			case 22:
				return new ProfileDao(this.database);
			case 23:
				return new ProfileDao2(this.database);
			case 24:
				return new ContactInfoDao(this.database);
			case 25:
				return new RankingConverters(this.database);
			case 26:
				return new ArticleDao(this.database);
			case 27:
				return new PoiCacheDao(this.database);
			case 28:
				return new SplitsDao(this.database);
			// Any index outside 0 to 28, such as 29 or -1, reaches this branch, so an out-of-range
			// index still returns a SettingsDao instead of failing.
			default:
				return new SettingsDao(this.database);
		}
	}
}
