/*
 * Exercises each file-backed LogBusiness write against a temporary Directory. Most tests build a
 * record, write it, and call block to check that exactly one file exists for that kind and hour.
 * Block also checks that the file holds a single [BEGIN]…[END] block with the log ID, the thread's
 * track ID and the app name. Access and app writes are also checked for a second index block that
 * points at the detail file. The App and Debug switches are tested for an exact true, and failures
 * for a false result plus growth of localLog.txt.
 */
package com.syneria.logcompontent.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syneria.logcompontent.model.MLogAcc;
import com.syneria.logcompontent.model.MLogApp;
import com.syneria.logcompontent.model.MLogCacheHit;
import com.syneria.logcompontent.model.MLogDebug;
import com.syneria.logcompontent.model.MLogException;
import com.syneria.logcompontent.model.MLogInteraction;
import com.syneria.logcompontent.model.MLogSlowCall;
import com.syneria.logcompontent.model.MLogUiacc;
import com.syneria.logcompontent.util.Direction;
import com.syneria.logcompontent.util.HitCache;
import com.syneria.logcompontent.util.InOutType;
import com.syneria.logcompontent.util.TrackIdManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LogBusinessTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Properties properties;
	private String trackId;
	private String hour;

	@Before
	public void setUp() {
		properties = new Properties();
		// AppName orders is what block checks for; AppRecord and DebugRecord must be exactly true
		// for those writes to happen.
		properties.setProperty("AppName", "orders");
		properties.setProperty("AppRecord", "true");
		properties.setProperty("DebugRecord", "true");
		properties.setProperty("Directory", folder.getRoot().getPath());
		// No record is given this ID, so block's track check passes only if the writes read it
		// from this thread.
		trackId = new TrackIdManager().createTrackId("user0042").getTrackId();
		hour = hour();
	}

	private static String hour() {
		return new SimpleDateFormat("yyyyMMddHH").format(new Date());
	}

	/** The one block written for the kind this hour, checked for the log ID and the thread's track. */
	private String block(String kind, String logID) throws Exception {
		File[] files = new File(folder.getRoot(), kind).listFiles();
		assertEquals(1, files.length);
		String name = files[0].getName();
		// Either hour is accepted, so a run that crosses the hour between setUp and the write
		// still passes.
		assertTrue(name, name.equals(hour + ".txt") || name.equals(hour() + ".txt"));
		String text = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
		assertTrue(text, text.startsWith("[BEGIN]\r\n") && text.endsWith("[END]\r\n"));
		// If the first and last [BEGIN] sit at the same index, the file holds exactly one block.
		assertEquals(text.indexOf("[BEGIN]"), text.lastIndexOf("[BEGIN]"));
		// Records start with an empty log ID, so this passes only if the write filled in a
		// 36-character ID on the record.
		assertTrue(text, logID.length() == 36 && text.contains("[L_B]日志ID:" + logID + "[L_E]"));
		assertTrue(text, text.contains("[L_B]跟踪ID:" + trackId + "[L_E]"));
		// Passes when the app name line reads orders, or when the block has no app name line at
		// all, as for record kinds without one.
		assertTrue(text, text.contains("[L_B]应用程序名:orders[L_E]") || !text.contains("应用程序名"));
		return text;
	}

	@Test
	public void writesInteractionLog() throws Exception {
		MLogInteraction log = new MLogInteraction("pay", "charge", "card charged", "K1", "{amount:5}", "ok");
		assertTrue(new LogBusiness(properties).writeInteractionLog(log));
		String text = block("InteractionDetail", log.getLogID());
		assertTrue(text, text.contains("[L_B]模块名:pay[L_E]") && text.contains("[L_B]自定义消息:card charged[L_E]")
				&& text.contains("[L_B]发送内容:{amount:5}[L_E]") && text.contains("[L_B]接收内容:ok[L_E]"));
	}

	@Test
	public void writesDebugLog() throws Exception {
		MLogDebug log = new MLogDebug("cart", "K1", "K2", "add", "qty=3", "adding");
		assertTrue(new LogBusiness(properties).writeDebugLog(log));
		String text = block("DebugDetail", log.getLogID());
		assertTrue(text, text.contains("[L_B]关键信息2:K2[L_E]") && text.contains("[L_B]调试信息:qty=3[L_E]"));
	}

	@Test
	public void writesCacheHitLog() throws Exception {
		MLogCacheHit log = new MLogCacheHit("price", HitCache.Miss, "E7");
		assertTrue(new LogBusiness(properties).writeCacheHitLog(log));
		String text = block("CacheHitDetail", log.getLogID());
		assertTrue(text, text.contains("[L_B]命中状态:Miss[L_E]") && text.contains("[L_B]错误码:E7[L_E]"));
	}

	@Test
	public void writesSlowCallLog() throws Exception {
		MLogSlowCall log = new MLogSlowCall("10.1.1.1:20880", "slow query", "find", "acc_slow_log");
		assertTrue(new LogBusiness(properties).writeSlowCallLog(log));
		String text = block("SlowCallDetail", log.getLogID());
		assertTrue(text, text.contains("[L_B]服务说明:slow query[L_E]") && text.contains("[L_B]记录类型:acc_slow_log[L_E]"));
	}

	@Test
	public void writesUiAccLog() throws Exception {
		MLogUiacc log = new MLogUiacc();
		log.setOperation("login");
		log.setpNR("PNR9");
		assertTrue(new LogBusiness(properties).writeUiAccLog(log));
		String text = block("UiaccDetail", log.getLogID());
		// PID is expected to be the writing thread's numeric ID, although the test never sets pID.
		assertTrue(text, text.contains("[L_B]操作:login[L_E]") && text.contains("[L_B]PNR:PNR9[L_E]")
				&& text.contains("[L_B]PID:" + Thread.currentThread().getId() + "[L_E]"));
	}

	@Test
	public void writesAccDetailThenIndexWithDetailPath() throws Exception {
		MLogAcc log = new MLogAcc("1.2", Direction.Request, "svc", "query", "lookup", "a", "b", "c", "[id=7]", "found");
		assertTrue(new LogBusiness(properties).writeAccLog(log));
		String detail = block("AccDetail", log.getLogID());
		assertTrue(detail, detail.contains("[L_B]方向:Request[L_E]") && detail.contains("[L_B]参数:[id=7][L_E]"));
		// The index goes in its own AccIndex folder; its parameter field holds a path ending in
		// AccDetail and a ten-digit hour file name in place of the parameters.
		String index = block("AccIndex", log.getLogID());
		assertTrue(index, index.matches("(?s).*\\[L_B\\]参数:D:/Logs/AccDetail/\\d{10}\\.txt\\[L_E\\].*"));
	}

	@Test
	public void writesAppDetailThenIndexWithDetailPath() throws Exception {
		MLogApp log = new MLogApp("pay", "3", InOutType.Out, "O1", "P1", "to bank", "amount=5", "ok", "r1");
		assertTrue(new LogBusiness(properties).writeAppLog(log));
		String detail = block("AppDetail", log.getLogID());
		assertTrue(detail, detail.contains("[L_B]进出标识:Out[L_E]") && detail.contains("[L_B]参数:amount=5[L_E]"));
		String index = block("AppIndex", log.getLogID());
		assertTrue(index, index.matches("(?s).*\\[L_B\\]参数:D:/Logs/AppDetail/\\d{10}\\.txt\\[L_E\\].*"));
	}

	@Test
	public void appAndDebugSwitchesOtherThanTrueWriteNothing() {
		// Uppercase TRUE counts as off, so the switch comparison is case-sensitive.
		properties.setProperty("AppRecord", "TRUE");
		properties.setProperty("DebugRecord", "false");
		LogBusiness logBusiness = new LogBusiness(properties);
		assertFalse(logBusiness.writeAppLog(new MLogApp("pay", "to bank")));
		assertFalse(logBusiness.writeDebugLog(new MLogDebug("cart", "add", "qty=3")));
		properties.remove("AppRecord");
		properties.remove("DebugRecord");
		logBusiness = new LogBusiness(properties);
		assertFalse(logBusiness.writeAppLog(new MLogApp("pay", "to bank")));
		assertFalse(logBusiness.writeDebugLog(new MLogDebug("cart", "add", "qty=3")));
		// An empty root shows the disabled writes created no folders or files.
		assertEquals(0, folder.getRoot().list().length);
	}

	@Test
	public void failuresReturnFalseAndGoToLocalFile() throws Exception {
		File local = new File("localLog.txt");
		// localLog.txt sits in the working directory and is never cleared, so the test compares
		// its length before and after.
		long before = local.length();
		// Without AppName the interaction and exception writes both fail, and the local file must
		// grow.
		properties.remove("AppName");
		assertFalse(new LogBusiness(properties).writeInteractionLog(new MLogInteraction()));
		assertFalse(new LogBusiness(properties).writeExceptionLog(new MLogException()));
		assertTrue(local.length() > before);
		before = local.length();
		properties.setProperty("AppName", "orders");
		// A plain file as Directory makes the folder creation and the open fail, so the cache hit
		// write returns false.
		properties.setProperty("Directory", folder.newFile("not-a-folder").getPath());
		assertFalse(new LogBusiness(properties).writeCacheHitLog(new MLogCacheHit()));
		assertTrue(local.length() > before);
	}
}
