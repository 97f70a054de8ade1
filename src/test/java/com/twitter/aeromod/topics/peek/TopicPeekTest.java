/*
 * Starts the topic peek screen with a topic id and a serialized "home" event namespace in its
 * intent, then finds the dialog fragment under the screen's dialog tag. The fragment's arguments
 * must carry the intent's topic id, and its dialog must be showing while the screen stays open.
 * Dismissing the dialog must then finish the screen.
 */
package com.twitter.aeromod.topics.peek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.twitter.aeromod.topics.peek.activity.TopicPeekActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import unnamed.ActivityRetainedArgs;
import unnamed.ByteSerializer;
import unnamed.EventName;
import unnamed.TimelineDialogFragment;
import unnamed.TimelineDialogFragmentArgs;

/** The topic peek screen shows the peek of its intent's topic as a dialog, and ends when the peek goes. */
@RunWith(RobolectricTestRunner.class)
public class TopicPeekTest {

    @Test
    public void showsThePeekOfItsTopicAndEndsWhenItIsDismissed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicPeekActivity.class)
                .putExtra(ActivityRetainedArgs.EXTRA_TOPIC_ID, "1234")
                .putExtra(ActivityRetainedArgs.EXTRA_EVENT_NAMESPACE,
                        ByteSerializer.serialize(EventName.create("home", "", "", "", ""), EventName.SERIALIZER));
        TopicPeekActivity screen = Robolectric.buildActivity(TopicPeekActivity.class, intent).setup().get();
        // Fragment transactions and the dialog showing run from the main looper's queue, so this
        // idle comes before the tag lookup.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        TimelineDialogFragment peek = (TimelineDialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("TopicPeekActivityDialogTag");
        // The topic id goes from the intent extra, through the fragment's arguments, into its
        // topic view options.
        assertEquals("1234", TimelineDialogFragmentArgs.load(peek.requireArguments()).topicViewOptions().getTopicId());
        assertTrue(peek.getDialog().isShowing());
        assertFalse(screen.isFinishing());

        // The user closes the peek.
        peek.requireDialog().dismiss();
        // The screen's response to the dismissal is checked only after queued main-looper work has
        // run.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
