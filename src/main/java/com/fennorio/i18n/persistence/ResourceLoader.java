/*
 * Loads the key/value message pairs for a locale suffix into a raw HashMap through one
 * CallableStatement from BaseDao.prepareCall. The query is timed for the debug log. Database
 * errors are logged and rethrown, and the statement and result set are closed in a finally block.
 */
package com.fennorio.i18n.persistence;

import com.fennorio.base.persistence.dao.BaseDao;
import com.fennorio.common.exception.DbException;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import org.apache.log4j.Logger;

public class ResourceLoader extends BaseDao {

    private static final Logger LOG = Logger.getLogger(ResourceLoader.class);

    public ResourceLoader(String dataSourceName) {
        super(dataSourceName);
    }

    public ResourceLoader() {
    }
    
    @Override
    protected void initSchema(){
    	schemaName = unnamed.a.a("");
    }

    /**
     * Loads the key/value pairs stored for the given locale suffix.
     */
    @SuppressWarnings("unchecked")
	public HashMap loadResources(String localSuffix) throws DbException, SQLException {

        LOG.debug(unnamed.a.a(""));

        CallableStatement cstmt = null;
        ResultSet rs = null;
        final String query = unnamed.a.a("");
        final HashMap rsMap = new HashMap();
        
        try {
            cstmt = super.prepareCall(query);
            // The suffix binds to the call's single parameter, at index 1.
            cstmt.setString(1, localSuffix);
            
            // The elapsed time logged below covers only executeQuery, not the row reading that
            // follows.
            long queryStartTime = System.currentTimeMillis();
            rs = cstmt.executeQuery();
            LOG.debug(unnamed.a.a("") + localSuffix + unnamed.a.a("") + localSuffix + unnamed.a.a("")
            		+ (System.currentTimeMillis() - queryStartTime) 
                    + unnamed.a.a(""));
           
            while (rs.next()) {   
               // Each row adds one entry from two columns. A repeated key overwrites the earlier
               // value, and HashMap accepts null keys and values.
               rsMap.put(rs.getString(unnamed.a.a("")),
                    rs.getString(unnamed.a.a("")));
            }
        }  catch (DbException de) {
        	// The logged message leaves out the exception, which is rethrown unchanged to the
        	// caller.
        	LOG.error(unnamed.a.a(""));
            throw de;
        } catch (SQLException e) {
        	LOG.error(unnamed.a.a(""));
        	throw e;
        } finally {    
            if (cstmt != null) {
                cstmt.close();
            }
            if (rs != null) {
                rs.close();
            }
        }
        
        LOG.debug(unnamed.a.a(""));
        return rsMap;
    }
}
