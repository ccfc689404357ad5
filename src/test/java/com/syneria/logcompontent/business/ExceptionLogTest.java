/*
 * Checks exception logging end to end. One test writes through the factory's LogBusiness and reads
 * the row back from the hourly table. It then confirms the next access record carries that
 * exception's ID and level. The other test points the JDBC URL at an unreachable port and expects
 * the record in an ExceptionDetail file instead.
 */
package com.syneria.logcompontent.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syneria.logcompontent.factory.BLogFactory;
import com.syneria.logcompontent.model.MLogAcc;
import com.syneria.logcompontent.model.MLogException;
import com.syneria.logcompontent.util.ThreadID;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Needs the PostgreSQL database of the shipped settings, with this hour's table (see README). */
public class ExceptionLogTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private MLogException log;

	@Before
	public void setUp() {
		// Clears this thread's stored track so state left by an earlier test cannot supply an
		// exception link.
		new ThreadID().set(null);
		log = new MLogException();
		log.setException(new IllegalStateException("stock below zero"));
		log.setExceptionLevel("Error");
		log.setMessage("order failed");
	}

	@Test
	public void writesExceptionRowAndLinksItToTheNextAccessRecord() throws Exception {
		LogBusiness logBusiness = BLogFactory.getLogBusinessObject();
		assertTrue(logBusiness.writeExceptionLog(log));
		try (Connection connection = DriverManager.getConnection("jdbc:postgresql://localhost:5432/test", "postgres", "");
				PreparedStatement select = connection.prepareStatement(
						"SELECT message, exceptionlevel, stacktrace FROM " + log.getTableName() + " WHERE logid = ?")) {
			select.setString(1, log.getLogID());
			ResultSet row = select.executeQuery();
			assertTrue(row.next());
			assertEquals("order failed", row.getString(1));
			assertEquals("Error", row.getString(2));
			// The stack text must start with the exception's toString, then a CRLF, then the frame
			// where setUp created it.
			assertTrue(row.getString(3), row.getString(3).startsWith(
					"java.lang.IllegalStateException: stock below zero\r\ncom.syneria.logcompontent.business.ExceptionLogTest.setUp("));
		}
		MLogAcc acc = new MLogAcc("debit", "[id=1]");
		assertTrue(logBusiness.writeAccLog(acc));
		// Nothing passes the exception to this record, so the access write must take its ID and
		// level from earlier state, such as the thread's MTrackID.
		assertEquals(log.getLogID(), acc.getExceptionID());
		assertEquals("Error", acc.getExceptionLevel());
	}

	@Test
	public void writesExceptionFileWhenDatabaseIsOutOfReach() throws Exception {
		Properties properties = BLogFactory.getLogBusinessObject().getProperties();
		// Port 1 makes the connection fail, forcing the file fallback into the temporary folder.
		properties.setProperty("jdbc.url", "jdbc:postgresql://localhost:1/test");
		properties.setProperty("Directory", folder.getRoot().getPath());
		assertTrue(new LogBusiness(properties).writeExceptionLog(log));
		File[] files = new File(folder.getRoot(), "ExceptionDetail").listFiles();
		String text = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
		assertTrue(text, text.contains("[L_B]日志ID:" + log.getLogID() + "[L_E]")
				&& text.contains("[L_B]用户消息:order failed[L_E]"));
	}
}
