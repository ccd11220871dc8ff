package com.ibm.soa.parlayx21.ims.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.group.AttributeStatus;
import com.ibm.soa.parlayx21.group.Group;
import com.ibm.soa.parlayx21.group.GroupBindingStub;
import com.ibm.soa.parlayx21.group.SimpleAttribute;
import com.ibm.soa.parlayx21.group_member.Member;
import com.ibm.soa.parlayx21.group_member.MemberBindingStub;
import com.ibm.soa.parlayx21.group_mgmt.GroupManagement;
import com.ibm.soa.parlayx21.group_mgmt.GroupManagementBindingStub;

import java.net.URI;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Host;

/** Address list management through the deployed web services and the XCAP server stand-in. */
public class AddressListManagementJobTest {

    private static final String ROOT = Host.BASE_URL + "/soa/parlayx21/group/services/";

    @BeforeClass
    public static void startHost() throws Exception {
        Host.start();
    }

    private static GroupManagement management() throws Exception {
        return new GroupManagementBindingStub(new URL(ROOT + "GroupManagement"), null);
    }

    private static Group group() throws Exception {
        return new GroupBindingStub(new URL(ROOT + "Group"), null);
    }

    private static Member member() throws Exception {
        return new MemberBindingStub(new URL(ROOT + "Member"), null);
    }

    private static Set set(URI[] uris) {
        return new HashSet(Arrays.asList(uris));
    }

    private static Set set(String[] uris) {
        Set s = new HashSet();
        for (int i = 0; i < uris.length; i++) {
            s.add(URI.create(uris[i]));
        }
        return s;
    }

    @Test
    public void createGroupAndQueryGroups() throws Exception {
        URI friends = management().createGroup("friends", "alm-create.example.com", false);
        assertEquals(URI.create("group:friends@alm-create.example.com"), friends);
        URI family = management().createGroup("family", "alm-create.example.com", false);
        assertEquals(set(new URI[] { friends, family }),
                set(management().queryGroups("alm-create.example.com", false)));
    }

    @Test
    public void deleteGroup() throws Exception {
        URI a = management().createGroup("a", "alm-delete.example.com", false);
        URI b = management().createGroup("b", "alm-delete.example.com", false);
        management().deleteGroup(a);
        assertEquals(set(new URI[] { b }), set(management().queryGroups("alm-delete.example.com", false)));
        management().deleteGroup(b);
        try {
            management().queryGroups("alm-delete.example.com", false);
            fail();
        } catch (ServiceException e) {
            assertEquals("SVC0001", e.getMessageId());
        }
    }

    @Test
    public void addMemberAndQueryMembers() throws Exception {
        URI g = management().createGroup("team", "alm-add.example.com", false);
        group().addMember(g, URI.create("sip:alice@example.com"));
        group().addMembers(g, new URI[] { URI.create("sip:bob@example.com"), URI.create("tel:+15551234") });
        assertEquals(set(new String[] { "sip:alice@example.com", "sip:bob@example.com", "tel:+15551234" }),
                set(group().queryMembers(g, false)));
    }

    @Test
    public void deleteMembers() throws Exception {
        URI g = management().createGroup("team", "alm-delmember.example.com", false);
        group().addMembers(g, new URI[] { URI.create("sip:alice@example.com"), URI.create("sip:bob@example.com"),
                URI.create("sip:carol@example.com") });
        group().deleteMember(g, URI.create("sip:alice@example.com"));
        group().deleteMembers(g, new URI[] { URI.create("sip:bob@example.com") });
        assertEquals(set(new String[] { "sip:carol@example.com" }), set(group().queryMembers(g, false)));
    }

    @Test
    public void queryMembersResolvesNestedGroups() throws Exception {
        URI outer = management().createGroup("outer", "alm-nested.example.com", false);
        URI inner = management().createGroup("inner", "alm-nested.example.com", false);
        group().addMember(inner, URI.create("sip:dave@example.com"));
        group().addMembers(outer, new URI[] { URI.create("sip:erin@example.com"), inner });
        assertEquals(set(new URI[] { URI.create("sip:erin@example.com"), inner }), set(group().queryMembers(outer, false)));
        assertEquals(set(new String[] { "sip:erin@example.com", "sip:dave@example.com" }),
                set(group().queryMembers(outer, true)));
    }

    @Test
    public void groupAttributes() throws Exception {
        URI g = management().createGroup("club", "alm-attr.example.com", false);
        group().addGroupAttribute(g, attribute("colour", "string", "blue"));
        group().addGroupAttribute(g, attribute("size", "integer", "3"));
        group().deleteGroupAttribute(g, "size");
        SimpleAttribute[] attrs = group().queryGroupAttributes(g);
        assertEquals(1, attrs.length);
        assertEquals("colour", attrs[0].getName());
        assertEquals("string", attrs[0].getType());
        assertEquals("blue", attrs[0].getValue());
        assertEquals(AttributeStatus.Valid, attrs[0].getStatus());
    }

    @Test
    public void groupMemberAttributes() throws Exception {
        URI g = management().createGroup("club", "alm-mattr.example.com", false);
        URI alice = URI.create("sip:alice@example.com");
        group().addMember(g, alice);
        group().addGroupMemberAttribute(g, alice, attribute("role", "string", "chair"));
        group().addGroupMemberAttribute(g, alice, attribute("since", "date", "2006"));
        group().deleteGroupMemberAttribute(g, alice, "since");
        SimpleAttribute[] attrs = group().queryGroupMemberAttributes(g, alice);
        assertEquals(1, attrs.length);
        assertEquals("role", attrs[0].getName());
        assertEquals("chair", attrs[0].getValue());
    }

    private static SimpleAttribute attribute(String name, String type, String value) {
        SimpleAttribute a = new SimpleAttribute();
        a.setName(name);
        a.setType(type);
        a.setValue(value);
        a.setStatus(AttributeStatus.Valid);
        return a;
    }
}
