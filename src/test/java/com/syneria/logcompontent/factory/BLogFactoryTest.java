/*
 * Checks that the Properties held by the log business object from BLogFactory carry the expected
 * settings, and that PropertiesManager returns the expected JDBC URL.
 */
package com.syneria.logcompontent.factory;

import static org.junit.Assert.assertEquals;

import com.syneria.logcompontent.util.PropertiesManager;

import java.util.Properties;

import org.junit.Test;

public class BLogFactoryTest {

	@Test
	public void readsShippedSettingsAndDecryptsCredentials() {
		Properties properties = BLogFactory.getLogBusinessObject().getProperties();
		assertEquals("logcompontent", properties.getProperty("AppName"));
		assertEquals("true", properties.getProperty("AppRecord"));
		assertEquals("true", properties.getProperty("DebugRecord"));
		assertEquals("logs", properties.getProperty("Directory"));
		assertEquals("postgres", properties.getProperty("jdbc.username"));
		// The URL is looked up by key and file name through PropertiesManager, not through the
		// factory's Properties object.
		assertEquals("jdbc:postgresql://localhost:5432/test",
				PropertiesManager.readPropertiesByName("log.jdbc.url", "log_config.properties"));
	}
}
