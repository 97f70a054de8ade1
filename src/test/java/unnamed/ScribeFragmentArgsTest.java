/*
 * Builds ScribeFragmentArgs from a URT endpoint, a GraphQL query and a user id. It writes them to
 * a Bundle, reads a new instance from that Bundle, and checks that each piece survives.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScribeFragmentArgsTest {

    @Test
    public void aTimelinesEndpointAndQueryComeBackFromItsBundle() {
        NamePair pageContext = new NamePair.Builder().setFirst("lists").setSecond("members").build();
        UrtEndpoint endpoint = new UrtEndpoint.Builder().setPath("/2/timeline/list.json")
                .setParams(new EndpointParams.Builder().setNamePair(pageContext).build()).build();
        // The variables mix a String, an Int and a List of Longs, so the equality check below
        // covers each kind after the trip.
        GraphQlQuery2 query = new GraphQlQuery2.Builder().setOperationName("ListMembers").setTimelinePath("list", "timeline")
                .addVariable("rest_id", "42").addVariable("count", 20).addVariable("ids", Arrays.asList(1L, 2L)).build();

        // Wraps an empty Bundle, which isValid rejects until the fields below are set.
        ScribeFragmentArgs.Builder builder = new ScribeFragmentArgs.Builder(new Bundle());
        assertFalse(builder.isValid());
        builder.setUrtEndpoint(endpoint).setGraphqlTimelineInfo(query).setUserId("7");
        assertTrue(builder.isValid());
        ScribeFragmentArgs args = ScribeFragmentArgs.fromBundle(builder.build().toBundle());

        // Page name and section are never set directly; they come from the first and second names
        // of the endpoint params' NamePair.
        assertEquals("lists", args.getPageName());
        assertEquals("members", args.getSection());
        assertEquals("/2/timeline/list.json", args.getUrtEndpoint().path);
        GraphQlQuery2 read = args.getGraphqlTimelineInfo();
        assertEquals("ListMembers", read.operationName);
        assertEquals(Arrays.asList("list", "timeline"), read.timelinePath);
        assertEquals(query.variables, read.variables);
        assertEquals("7", args.getUserId());
    }
}
