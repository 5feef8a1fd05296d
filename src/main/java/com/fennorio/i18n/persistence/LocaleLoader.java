/*
 * Reads locale data through CallableStatements obtained from BaseDao.prepareCall. loadEntries
 * turns each row for a locale id into an id-plus-description string. loadLocales maps locale ids
 * to LocaleVO objects, built by ConcurrentLocaleResolver, for a company code. Both methods log at
 * debug level on entry and exit and log then rethrow DbException and SQLException. Both close
 * their statement and result set in a finally block.
 */
package com.fennorio.i18n.persistence;

import com.fennorio.base.persistence.dao.BaseDao;
import com.fennorio.common.exception.DbException;
import com.fennorio.i18n.util.ConcurrentLocaleResolver;
import com.fennorio.i18n.domain.LocaleVO;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Loads locale records and UI component names from the database.
 */
public class LocaleLoader extends BaseDao {

    private static final Logger LOG = Logger.getLogger(LocaleLoader.class);

    public LocaleLoader() {
    }

    public LocaleLoader(String dataSourceName) {
        super(dataSourceName);
    }

    @Override
    protected void initSchema(){
    	// Overrides the BaseDao hook by assigning the inherited schemaName field.
    	schemaName = unnamed.a.a("");
    }
    
    /**
     * Fetches the UI component name id and description pairs for a locale id
     *
     * @return list of strings, each an id and a description joined by a separator
     */
    public List<String> loadEntries(int locID) throws DbException, SQLException {

        if (LOG.isDebugEnabled()) {
            LOG.debug(unnamed.a.a("") + locID + unnamed.a.a(""));
        }
        
        List<String> resultArray = new ArrayList<String>();

        // These holders are reused across rows; each iteration overwrites both before the add.
        int uiCompNameId = 0;
        String uiCompNameDesc = unnamed.a.a("");
        CallableStatement cstmt = null;
        ResultSet rs = null;

        try {
            final String query = unnamed.a.a("");
            cstmt = super.prepareCall(query);
            // The locale id binds to the call's single parameter, at index 1.
            cstmt.setInt(1, locID);

            rs = cstmt.executeQuery();

            while (rs.next()) {
                uiCompNameId = rs.getInt(unnamed.a.a(""));
                uiCompNameDesc = rs.getString(unnamed.a.a(""));
                
                // Each entry is the numeric id, a separator constant and the description
                // concatenated. For example, id 7 with description Save gives "7", then the
                // separator, then "Save", so callers must split on that separator. A null
                // description becomes the text null.
                resultArray.add(uiCompNameId + unnamed.a.a("") + uiCompNameDesc);
            }

        }  catch (DbException de) {
            LOG.error(unnamed.a.a("") 
                   + locID + unnamed.a.a("") + de.getMessage());
        	// Both catches only add a log line and rethrow the original exception, so the caller
        	// never receives a partial list.
        	throw de;
        } catch (SQLException e) {
            LOG.error(unnamed.a.a("") 
                    + locID + unnamed.a.a("") + e.getMessage());
        	throw e;
        } finally {
            // Under JDBC, closing the statement also closes its result set, and closing a
            // ResultSet again is a no-op, so this order still releases both.
            if (cstmt != null) {
                cstmt.close();
            }
            if (rs != null) {
                rs.close();
            }
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug(unnamed.a.a("") + locID + unnamed.a.a(""));
        }

        return resultArray;
    }

    /**
     * Fetches the locales for the given code; the map stays empty when the code is null
     *
     * @return a Map of locale id to LocaleVO
     */
    @SuppressWarnings("unchecked")
	public Map<Integer, LocaleVO> loadLocales(String useCompanyCode) throws DbException, SQLException {

        if (LOG.isDebugEnabled()) {
            LOG.debug(unnamed.a.a("") + useCompanyCode + unnamed.a.a(""));
        }
        int locID;
        String locLang;
        String locCountry;
        
        // The map is created up front, so a null company code returns an empty map without
        // touching the database.
        Map<Integer, LocaleVO> locales = new HashMap<Integer, LocaleVO>();
        
        CallableStatement cstmt = null;
        ResultSet rs = null;

        try {
        	if (useCompanyCode != null) {
	            final String query = unnamed.a.a("");
	            cstmt = super.prepareCall(query);
	            cstmt.setString(1, useCompanyCode);
	
	            rs = cstmt.executeQuery();
	
	            while (rs.next()) {
	            	locID = rs.getInt(unnamed.a.a(""));
	            	locLang = rs.getString(unnamed.a.a(""));
	            	locCountry = rs.getString(unnamed.a.a(""));
	                // Rows are keyed by locale id; a repeated id replaces the earlier LocaleVO, so
	                // the last row wins.
	                locales.put(locID, ConcurrentLocaleResolver.buildLocaleVO(locLang, locCountry));
	            }
        	}
        } catch (DbException de) {
            LOG.error(unnamed.a.a("") + de.getMessage());      
        	throw de;
        } catch (SQLException e) {
            LOG.error(unnamed.a.a("") + e.getMessage());
        	throw e;
        } finally {
            if (cstmt != null) {
                cstmt.close();
            }
            if (rs != null) {
                rs.close();
            }
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug(unnamed.a.a("") + useCompanyCode + unnamed.a.a(""));
        }

        return locales;
    }
}
