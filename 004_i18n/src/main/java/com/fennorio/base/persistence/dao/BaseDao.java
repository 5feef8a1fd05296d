package com.fennorio.base.persistence.dao;

import com.fennorio.common.exception.DbException;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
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
			if (schemaName != null && schemaName.length() > 0) {
				connection.setSchema(schemaName);
			}
		}
		return connection.prepareCall(query);
	}

	private DataSource lookupDataSource() throws DbException {
		Object dataSource;
		try {
			Context context = new InitialContext();
			try {
				dataSource = context.lookup(dataSourceName);
			} finally {
				context.close();
			}
		} catch (NamingException e) {
			throw new DbException("no data source '" + dataSourceName + "': " + e.getMessage());
		}
		if (!(dataSource instanceof DataSource)) {
			throw new DbException("'" + dataSourceName + "' is not a DataSource");
		}
		return (DataSource) dataSource;
	}

	public void close() {
		if (connection != null) {
			try {
				connection.close();
			} catch (SQLException e) {
				log.error("closing the connection to '" + dataSourceName + "' failed: " + e.getMessage());
			}
			connection = null;
		}
	}
}
