/*
 * Exercises the group management, group and member web services end to end through binding stubs,
 * against a host that is started once for the whole class. Each test works in a domain of its own,
 * so groups left behind by one test never show up in another test's queryGroups or duplicate-name
 * checks. Failures are checked by passing a Call callback to one of three helpers, which run it
 * and compare the fault's message id and text. Tests that change limits, privacy or admission
 * control do so through the MBean server or ServicePlatform and put the values back in finally
 * blocks.
 */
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
import com.ibm.soa.parlayx21.ims.group.mbean.AddressListManagementImsMBean;

import java.lang.management.ManagementFactory;
import java.net.URI;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.management.Attribute;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.GroupSettings;
import standin.Host;
import standin.sp.ServicePlatform;

/** Address list management through the deployed web services and the XCAP server stand-in. */
public class AddressListManagementJobTest {

    /**
     * Base URL of the deployed services; each stub factory appends its port name to it.
     */
    private static final String ROOT = Host.BASE_URL + "/soa/parlayx21/group/services/";

    @BeforeClass
    public static void startHost() throws Exception {
        // Runs once before any test, so every stub built below talks to endpoints this host
        // already serves.
        Host.start();
    }

    private static GroupManagement management() throws Exception {
        // Each call builds a new stub for the endpoint URL, so a test may call management() as
        // often as it likes.
        return new GroupManagementBindingStub(new URL(ROOT + "GroupManagement"), null);
    }

    private static Group group() throws Exception {
        return new GroupBindingStub(new URL(ROOT + "Group"), null);
    }

    private static Member member() throws Exception {
        return new MemberBindingStub(new URL(ROOT + "Member"), null);
    }

    /**
     * Turning results into sets makes the comparisons ignore order and duplicates, since no test
     * relies on the order the services return.
     */
    private static Set set(URI[] uris) {
        return new HashSet(Arrays.asList(uris));
    }

    /**
     * Parses each string with URI.create, so expected members can be written as literals and still
     * compare equal to the URI results; a malformed string throws IllegalArgumentException.
     */
    private static Set set(String[] uris) {
        Set s = new HashSet();
        for (int i = 0; i < uris.length; i++) {
            s.add(URI.create(uris[i]));
        }
        return s;
    }

    @Test
    public void createGroupAndQueryGroups() throws Exception {
        // A created group's URI has the form group:<name>@<domain>, built from the two arguments.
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
        // After deleting the first group, queries over the domain must return only the second.
        management().deleteGroup(a);
        assertEquals(set(new URI[] { b }), set(management().queryGroups("alm-delete.example.com", false)));
        // the last group goes with its document: the name is free again
        management().deleteGroup(b);
        assertEquals(b, management().createGroup("b", "alm-delete.example.com", false));
        assertEquals(set(new URI[] { b }), set(management().queryGroups("alm-delete.example.com", false)));
    }

    @Test
    public void addMemberAndQueryMembers() throws Exception {
        URI g = management().createGroup("team", "alm-add.example.com", false);
        group().addMember(g, URI.create("sip:alice@example.com"));
        // A single addMembers call accepts members of different schemes, here sip and tel.
        group().addMembers(g, new URI[] { URI.create("sip:bob@example.com"), URI.create("tel:+15551234") });
        assertEquals(set(new String[] { "sip:alice@example.com", "sip:bob@example.com", "tel:+15551234" }),
                set(group().queryMembers(g, false)));
    }

    @Test
    public void deleteMembers() throws Exception {
        URI g = management().createGroup("team", "alm-delmember.example.com", false);
        group().addMembers(g, new URI[] { URI.create("sip:alice@example.com"), URI.create("sip:bob@example.com"),
                URI.create("sip:carol@example.com") });
        // The single and the bulk delete are both used, so only the third member may remain.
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
        // Without resolution, the nested group is listed by its own group URI next to the plain
        // member.
        assertEquals(set(new URI[] { URI.create("sip:erin@example.com"), inner }), set(group().queryMembers(outer, false)));
        // With resolution, the inner group's URI is replaced by its members and no longer appears
        // itself.
        assertEquals(set(new String[] { "sip:erin@example.com", "sip:dave@example.com" }),
                set(group().queryMembers(outer, true)));
    }

    @Test
    public void groupAttributes() throws Exception {
        URI g = management().createGroup("club", "alm-attr.example.com", false);
        group().addGroupAttribute(g, attribute("colour", "string", "blue"));
        group().addGroupAttribute(g, attribute("size", "integer", "3"));
        // Deleting by name removes only that attribute, so one of the two added remains.
        group().deleteGroupAttribute(g, "size");
        SimpleAttribute[] attrs = group().queryGroupAttributes(g);
        assertEquals(1, attrs.length);
        assertEquals("colour", attrs[0].getName());
        assertEquals("string", attrs[0].getType());
        assertEquals("blue", attrs[0].getValue());
        // Status Valid is what the attribute helper sets, so this checks it survives the round
        // trip.
        assertEquals(AttributeStatus.Valid, attrs[0].getStatus());
    }

    @Test
    public void groupMemberAttributes() throws Exception {
        URI g = management().createGroup("club", "alm-mattr.example.com", false);
        URI alice = URI.create("sip:alice@example.com");
        group().addMember(g, alice);
        group().addGroupMemberAttribute(g, alice, attribute("role", "string", "chair"));
        group().addGroupMemberAttribute(g, alice, attribute("since", "date", "2006"));
        // Member attributes are deleted by name per member, leaving only the role attribute.
        group().deleteGroupMemberAttribute(g, alice, "since");
        SimpleAttribute[] attrs = group().queryGroupMemberAttributes(g, alice);
        assertEquals(1, attrs.length);
        assertEquals("role", attrs[0].getName());
        assertEquals("chair", attrs[0].getValue());
    }

    // ---- rules, branches and error paths

    @Test
    public void notSupportedOperationsReportSvc0001() throws Exception {
        // This group is never created; the helper requires SVC0001 with code 9999, not the
        // unknown-group fault SVC0002, from each of these operations.
        URI g = URI.create("group:any@alm-unsupported.example.com");
        URI alice = URI.create("sip:alice@example.com");
        assertSvc0001("9999", new Call() { public void run() throws Exception {
            management().setAccess(g, "sip:bob@example.com", true, true, true, true); } });
        assertSvc0001("9999", new Call() { public void run() throws Exception { management().queryAccess(g, "sip:bob@example.com"); } });
        assertSvc0001("9999", new Call() { public void run() throws Exception {
            member().addMemberAttribute(alice, attribute("a", "string", "b")); } });
        assertSvc0001("9999", new Call() { public void run() throws Exception { member().queryMemberAttributes(alice, new String[] { "a" }); } });
        assertSvc0001("9999", new Call() { public void run() throws Exception { member().deleteMemberAttribute(alice, "a"); } });
    }

    @Test
    public void duplicateGroupNameIsRefusedOrSuffixed() throws Exception {
        final URI first = management().createGroup("dup", "alm-dup.example.com", false);
        try {
            // Repeating the name without autoName must be refused, and the fault text names the
            // URI of the group already present.
            management().createGroup("dup", "alm-dup.example.com", false);
            fail("POL0213 expected");
        } catch (PolicyException e) {
            assertEquals("POL0213", e.getMessageId());
            assertEquals("Group " + first + " already exists", e.getText());
        }
        // With autoName true the same name is accepted under a suffixed name, which the next line
        // checks against a pattern.
        URI second = management().createGroup("dup", "alm-dup.example.com", true);
        // The pattern requires the name, an underscore, any four characters, then _1 before the
        // domain; example: dup becomes dup_ plus four characters plus _1.
        assertTrue(second.toString(), second.toString().matches("group:dup_.{4}_1@alm-dup\\.example\\.com"));
        assertEquals(set(new URI[] { first, second }), set(management().queryGroups("alm-dup.example.com", false)));
    }

    @Test
    public void groupNamesAreChecked() throws Exception {
        // MaxGroupLength 20: a name of 20 passes, 21 does not; with autoName the suffixed name counts
        management().createGroup("abcdefghijklmnopqrst", "alm-names.example.com", false);
        // The same name with one character more, 21 in all, exceeds the limit and gets POL0212.
        assertPolicy("POL0212", "Group name too long, the maximum length is 20", new Call() { public void run() throws Exception {
            management().createGroup("abcdefghijklmnopqrstu", "alm-names.example.com", false); } });
        // This 20-character name already exists from the first call, so autoName must suffix it; a
        // suffix shaped like the one in the duplicate test adds 7 characters, giving 27, over the
        // limit of 20.
        assertPolicy("POL0212", "Group name too long, the maximum length is 20", new Call() { public void run() throws Exception {
            management().createGroup("abcdefghijklmnopqrst", "alm-names.example.com", true); } });
        // An empty name is not a policy fault but an input fault on message part group.
        assertSvc0002("group", new Call() { public void run() throws Exception { management().createGroup("", "alm-names.example.com", false); } });
        // a group URI not in the group scheme
        assertSvc0002("group", new Call() { public void run() throws Exception {
            // A sip URI passed where a group URI is expected is rejected as invalid input for part
            // group.
            group().queryMembers(URI.create("sip:abc@alm-names.example.com"), false); } });
        assertSvc0002("group", new Call() { public void run() throws Exception {
            group().queryGroupMemberAttributes(URI.create("sip:abc@alm-names.example.com"), URI.create("sip:alice@example.com")); } });
        // without a domain the group is one of the provider domain
        assertEquals(URI.create("group:mine@" + GroupSettings.PROVIDER_DOMAIN), management().createGroup("mine", "", false));
    }

    @Test
    public void unknownGroupsMembersAndAttributesAreNamed() throws Exception {
        final URI g = management().createGroup("known", "alm-unknown.example.com", false);
        final URI missing = URI.create("group:missing@alm-unknown.example.com");
        final URI alice = URI.create("sip:alice@example.com");
        // one group in the document: the name must match it
        assertSvc0002("group", new Call() { public void run() throws Exception { management().deleteGroup(missing); } });
        // Adding a second group moves the domain's document from one group to several, so the same
        // missing-group delete below takes the other path.
        management().createGroup("other", "alm-unknown.example.com", false);
        // several groups: the element delete finds none
        assertSvc0002("group", new Call() { public void run() throws Exception { management().deleteGroup(missing); } });
        // no document at all
        assertSvc0002("group", new Call() { public void run() throws Exception {
            // A domain in which no group was ever created.
            management().deleteGroup(URI.create("group:x@alm-nowhere.example.com")); } });
        assertSvc0002("group", new Call() { public void run() throws Exception { group().addMember(missing, alice); } });
        assertSvc0002("group", new Call() { public void run() throws Exception { group().queryMembers(missing, true); } });
        assertSvc0002("group", new Call() { public void run() throws Exception {
            group().addGroupAttribute(missing, attribute("a", "string", "b")); } });
        assertSvc0002("group", new Call() { public void run() throws Exception { group().queryGroupAttributes(missing); } });
        // The member was never added to g, so the fault names part member rather than group.
        assertSvc0002("member", new Call() { public void run() throws Exception { group().deleteMember(g, alice); } });
        // An attribute name that g does not have is reported against part attributeName.
        assertSvc0002("attributeName", new Call() { public void run() throws Exception { group().deleteGroupAttribute(g, "none"); } });
        assertSvc0002("member", new Call() { public void run() throws Exception {
            group().addGroupMemberAttribute(g, alice, attribute("a", "string", "b")); } });
        assertSvc0002("member", new Call() { public void run() throws Exception { group().queryGroupMemberAttributes(g, alice); } });
        // Once the member exists, the same kind of delete fails on the attribute name instead of
        // on the member.
        group().addMember(g, alice);
        assertSvc0002("attributeName", new Call() { public void run() throws Exception {
            group().deleteGroupMemberAttribute(g, alice, "none"); } });
    }

    @Test
    public void nestedGroupLoopsAreDetected() throws Exception {
        final URI a = management().createGroup("a", "alm-loop.example.com", false);
        final URI b = management().createGroup("b", "alm-loop.example.com", false);
        group().addMembers(a, new URI[] { URI.create("sip:x@example.com"), b });
        group().addMember(b, a);
        // A loop of two groups does not stop a non-resolving query, which just lists the direct
        // members.
        assertEquals(set(new URI[] { URI.create("sip:x@example.com"), b }), set(group().queryMembers(a, false)));
        // Only resolution walks the nesting, and there the loop must raise SVC0001 with code 0081.
        assertSvc0001("0081", new Call() { public void run() throws Exception { group().queryMembers(a, true); } });

        final URI self = management().createGroup("self", "alm-loop.example.com", false);
        // Adding a group to itself is accepted; the loop is only found when the members are
        // resolved.
        group().addMember(self, self);
        assertSvc0001("0081", new Call() { public void run() throws Exception { group().queryMembers(self, true); } });

        // one group reached along two paths is no loop
        URI top = management().createGroup("top", "alm-loop.example.com", false);
        URI left = management().createGroup("left", "alm-loop.example.com", false);
        URI right = management().createGroup("right", "alm-loop.example.com", false);
        URI shared = management().createGroup("shared", "alm-loop.example.com", false);
        group().addMember(shared, URI.create("sip:y@example.com"));
        group().addMember(left, shared);
        group().addMember(right, shared);
        group().addMembers(top, new URI[] { left, right });
        // Top reaches shared via left and via right; resolution must not treat this as a loop, and
        // the set comparison checks contents, not how often the member appears.
        assertEquals(set(new String[] { "sip:y@example.com" }), set(group().queryMembers(top, true)));
    }

    @Test
    public void settingsLimitMembersAndNesting() throws Exception {
        final URI g = management().createGroup("small", "alm-limits.example.com", false);
        final URI other = management().createGroup("other", "alm-limits.example.com", false);
        group().addMember(g, URI.create("sip:a@example.com"));
        // The settings bean is looked up by the name its singleton reports and changed through the
        // platform MBean server.
        ObjectName bean = new ObjectName(AddressListManagementImsMBean.getInstance().getObjectName());
        MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
        try {
            // Attribute values are passed as strings, here a limit of 2 members.
            mbs.setAttribute(bean, new Attribute("MaxGroupMembers", "2"));
            mbs.setAttribute(bean, new Attribute("SupportNestedGroups", "false"));
            // The group holds one member, so adding two would make 3, over the limit of 2, giving
            // POL0210.
            assertPolicy("POL0210", "Too many members in the group, the maximum is 2", new Call() { public void run() throws Exception {
                group().addMembers(g, new URI[] { URI.create("sip:b@example.com"), URI.create("sip:c@example.com") }); } });
            // With nesting switched off, adding another group as a member gives POL0211.
            assertPolicy("POL0211", "Subgroups not supported", new Call() { public void run() throws Exception {
                group().addMember(g, other); } });
            // One more plain member brings the count to exactly 2, which the limit allows.
            group().addMember(g, URI.create("sip:b@example.com"));
        } finally {
            // Puts back 100 members and nesting on, so later tests sharing this host run without
            // these limits.
            mbs.setAttribute(bean, new Attribute("MaxGroupMembers", "100"));
            mbs.setAttribute(bean, new Attribute("SupportNestedGroups", "true"));
        }
        // Only two members remain, so the refused bulk add added neither of its members.
        assertEquals(set(new String[] { "sip:a@example.com", "sip:b@example.com" }), set(group().queryMembers(g, false)));
    }

    @Test
    public void privacyAndAdmissionControlRefuse() throws Exception {
        final URI g = management().createGroup("closed", "alm-refuse.example.com", false);
        // Denies the unauthenticated requester access to this group, which queryMembers must
        // report as POL0001.
        ServicePlatform.getPrivacy().setDenied("unauthenticated", g.toString(), true);
        try {
            assertPolicy("POL0001", "A policy error occurred. Error code is 0001", new Call() { public void run() throws Exception {
                group().queryMembers(g, false); } });
        } finally {
            ServicePlatform.getPrivacy().setDenied("unauthenticated", g.toString(), false);
        }
        // Closing the addMember operation for the service makes admission control refuse it with
        // SVC0001 code 0070.
        ServicePlatform.getAdmissionControl().setOperationClosed(CommonUtil.SERVICE_NAME, "addMember", true);
        try {
            assertSvc0001("0070", new Call() { public void run() throws Exception {
                group().addMember(g, URI.create("sip:a@example.com")); } });
        } finally {
            ServicePlatform.getAdmissionControl().setOperationClosed(CommonUtil.SERVICE_NAME, "addMember", false);
        }
        // Neither refused call may have left a member behind.
        assertEquals(0, group().queryMembers(g, false).length);
    }

    /**
     * Wraps one service call so the assertion helpers can run it inside their own try blocks; run
     * throws Exception so the stubs' checked faults pass straight through.
     */
    private interface Call {
        void run() throws Exception;
    }

    /**
     * fail() throws an AssertionError, which the ServiceException catch does not take, so a call
     * that returns normally fails the test; faults of other types also propagate.
     */
    private static void assertSvc0001(String code, Call call) throws Exception {
        try {
            call.run();
            fail("SVC0001 " + code + " expected");
        } catch (ServiceException e) {
            assertEquals("SVC0001", e.getMessageId());
            // The expected text is the fixed SVC0001 sentence ending in the given code.
            assertEquals("A service error occurred. Error code is " + code, e.getText());
        }
    }

    private static void assertSvc0002(String part, Call call) throws Exception {
        try {
            call.run();
            fail("SVC0002 " + part + " expected");
        } catch (ServiceException e) {
            assertEquals("SVC0002", e.getMessageId());
            // The expected text is the fixed SVC0002 sentence ending in the name of the message
            // part.
            assertEquals("Invalid input value for message part " + part, e.getText());
        }
    }

    /**
     * Same pattern for PolicyException, with the id and the full text both supplied by the caller.
     */
    private static void assertPolicy(String id, String text, Call call) throws Exception {
        try {
            call.run();
            fail(id + " expected");
        } catch (PolicyException e) {
            assertEquals(id, e.getMessageId());
            assertEquals(text, e.getText());
        }
    }

    /**
     * Every attribute built here carries status Valid, whatever its name, type or value.
     */
    private static SimpleAttribute attribute(String name, String type, String value) {
        SimpleAttribute a = new SimpleAttribute();
        a.setName(name);
        a.setType(type);
        a.setValue(value);
        a.setStatus(AttributeStatus.Valid);
        return a;
    }
}
