/*
 * Gives DAO subclasses one lazily opened JDBC connection per instance, taken from a DataSource
 * looked up by name and switched to the schema that initSchema picks. prepareCall opens and reuses
 * the connection, and close releases it so the next call opens a new one.
 */
package com.fennorio.base.persistence.dao;

import com.fennorio.common.exception.DbException;
import com.fennorio.common.locator.ServiceLocator;
import com.fennorio.common.locator.ServiceLocatorException;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

import org.apache.log4j.Logger;

/**
 * Base of the DAOs: takes its connection from the DataSource bound in JNDI under
 * the name it is given, in the schema that initSchema sets.
 */
public class BaseDao {

	private Logger log = Logger.getLogger(getClass());

	protected String schemaName;

	private String dataSourceName;

	private Connection connection;

	public BaseDao() {
		// initSchema runs here, before any subclass field initializer or constructor body, so an
		// override sees those fields unset.
		initSchema();
	}

	public BaseDao(String dataSourceName) {
		this.dataSourceName = dataSourceName;
		initSchema();
	}

	protected void initSchema() {
	}

	protected CallableStatement prepareCall(String query) throws DbException, SQLException {
		if (connection == null) {
			connection = lookupDataSource().getConnection();
			// The schema is set once, when the connection opens; a null or empty schemaName keeps
			// the connection's default.
			if (schemaName != null && schemaName.length() > 0) {
				connection.setSchema(schemaName);
			}
		}
		return connection.prepareCall(query);
	}

	private DataSource lookupDataSource() throws DbException {
		try {
			return (DataSource) ServiceLocator.getInstance().lookup(dataSourceName, DataSource.class);
		} catch (ServiceLocatorException e) {
			throw new DbException("no data source '" + dataSourceName + "': " + e.getMessage());
		}
	}

	public void close() {
		if (connection != null) {
			try {
				connection.close();
			} catch (SQLException e) {
				// A failed close is only logged, and the field below is still cleared.
				log.error("closing the connection to '" + dataSourceName + "' failed: " + e.getMessage());
			}
			connection = null;
		}
	}
}
