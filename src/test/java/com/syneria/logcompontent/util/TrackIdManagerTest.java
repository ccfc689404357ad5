/*
 * Checks that a track ID is the user's last eight characters, left-padded with zeros, then today's
 * yyMMdd date and eight more digits. For example, "abc" becomes 00000abc and "13912345678" becomes
 * 12345678. The test also checks that the start time is current and that the same track is stored
 * on the thread.
 */
package com.syneria.logcompontent.util;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.syneria.logcompontent.model.MTrackID;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class TrackIdManagerTest {

	@Test
	public void takesLastEightCharactersOfUserPaddedAndKeepsTrackOnThread() {
		String day = new SimpleDateFormat("yyMMdd").format(new Date());
		MTrackID shortUser = new TrackIdManager().createTrackId("abc");
		assertTrue(shortUser.getTrackId(), shortUser.getTrackId().matches("00000abc" + day + "\\d{8}"));
		MTrackID longUser = new TrackIdManager().createTrackId("13912345678");
		assertTrue(longUser.getTrackId(), longUser.getTrackId().matches("12345678" + day + "\\d{8}"));
		assertTrue(System.currentTimeMillis() - longUser.getStartTime() < 5000);
		assertSame(longUser, new ThreadID().get());
	}
}
