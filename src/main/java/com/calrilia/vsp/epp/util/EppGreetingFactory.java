/*
 * Builds one fixed EPP greeting and returns its string form. The greeting holds a data collection
 * policy allowing all access with one statement, a service date of the current time, a server id,
 * and a service menu listing one language, object URI, version and extension. Each call creates a
 * new EppGreeting, so only the server date differs between calls.
 */
package com.calrilia.vsp.epp.util;

import com.calrilia.vsp.epp.entity.DcpAccess;
import com.calrilia.vsp.epp.entity.DcpPurpose;
import com.calrilia.vsp.epp.entity.DcpRecipient;
import com.calrilia.vsp.epp.entity.DcpRetention;
import com.calrilia.vsp.epp.entity.EppDataCollectionPolicy;
import com.calrilia.vsp.epp.entity.EppDataCollectionPolicyStatement;
import com.calrilia.vsp.epp.entity.EppGreeting;
import com.calrilia.vsp.epp.entity.EppSVCMenu;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EppGreetingFactory
{
    public static String getGreeting()
    {
        EppGreeting greeting = new EppGreeting();
        
        EppDataCollectionPolicy dcp = new EppDataCollectionPolicy();

        dcp.setAccess(DcpAccess.ALL);
        List<EppDataCollectionPolicyStatement> dcpStatement = new ArrayList<EppDataCollectionPolicyStatement>();
        EppDataCollectionPolicyStatement statement = new EppDataCollectionPolicyStatement();
        // Purposes and recipients are held in HashSets, which drop duplicates and keep no
        // insertion order.
        Set<DcpPurpose> purpose = new HashSet<DcpPurpose>();
        purpose.add(DcpPurpose.ADMIN);
        purpose.add(DcpPurpose.PROV);
        statement.setPurpose(purpose);
        Set<DcpRecipient> recipient = new HashSet<DcpRecipient>();
        recipient.add(DcpRecipient.OURS);
        recipient.add(DcpRecipient.PUBLIC);
        statement.setRecipient(recipient);
        statement.setRetention(DcpRetention.STATED);
        dcpStatement.add(statement);
        dcp.setDcpStatement(dcpStatement);
        greeting.setDcp(dcp);
        // Calendar.getInstance takes the current time in the default zone at each call.
        Calendar svDate = Calendar.getInstance();
        greeting.setSvDate(svDate);
        greeting.setSvId("xxxx");
        
        EppSVCMenu svcMenu = new EppSVCMenu();
        List<String> lang = new ArrayList<String>();
        lang.add("en");
        svcMenu.setLang(lang);
        List<String> objURI = new ArrayList<String>();
        objURI.add("urn:ietf:params:xml:ns:vsp1.0");
        svcMenu.setObjURI(objURI);
        List<String> version = new ArrayList<String>();
        version.add("1.0");
        svcMenu.setVersion(version);
        List<String> svcExtension = new ArrayList<String>();
        svcExtension.add("http://registry.example/vsp1.0");
        svcMenu.setSvcExtension(svcExtension);
        greeting.setSvcMenu(svcMenu);
        // The result is whatever EppGreeting.toString renders from the fields set above.
        return greeting.toString();
    }
}
