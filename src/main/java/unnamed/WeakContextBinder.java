/*
 * Span factory that turns ranged entities of one model class into clickable link spans, which
 * report clicks to an item listener. The static factories wrap it in a ClickableEntityProcessor
 * for URL or mention entities. The context is held weakly and checked each time a span is made.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

public class WeakContextBinder<T extends RangedEntity> implements ClickableEntityProcessor.SpanFactory {
   private final int layoutId;
   /**
    * Held weakly so spans can be requested without keeping the context alive; once the context is
    * collected, no spans are created.
    */
   private final WeakReference<Context> contextRef;
   private final ItemClickListener<T> listener;
   private final Class<T> modelClass;

   public WeakContextBinder(Context context, Class<T> modelclass, ItemClickListener<T> eventlistener) {
      this(context, LinkLayoutIds.defaultLink, modelclass, eventlistener);
   }

   public WeakContextBinder(Context context, int layoutId, Class<T> modelClazz, ItemClickListener<T> listener) {
      this.contextRef = new WeakReference<>(context);
      this.layoutId = layoutId;
      this.modelClass = modelClazz;
      this.listener = listener;
   }

   public static EntityProcessor create(Context context, ItemClickListener eventlistener) {
      return new ClickableEntityProcessor(new WeakContextBinder<>(context, RichTextUrlEntity.class, eventlistener));
   }

   public static EntityProcessor createForMentions(Context context, ItemClickListener<MentionEntity> eventlistener) {
      return new ClickableEntityProcessor(new WeakContextBinder<>(context, MentionEntity.class, eventlistener));
   }

   /**
    * Override hook that can refuse a span for a given entity and range; the default accepts all.
    */
   protected boolean isEnabledFor(T t, MutableRange mutablerange) {
      return true;
   }

   @Override
   public Object createClickable(final RangedEntity entity, MutableRange mutablerange) {
      Context context = (Context)this.contextRef.get();
      // Returns null, meaning no span, when the context is gone, the entity is not of modelClass,
      // or isEnabledFor declines.
      if(context != null && this.modelClass.isInstance(entity) && this.isEnabledFor(this.modelClass.cast(entity), mutablerange)) {
         ClickableLinkSpan clickablelinkspan = new ClickableLinkSpan(context, this.layoutId) {
            @Override
            public void onClick(View view) {
               if(WeakContextBinder.this.listener != null) {
                  WeakContextBinder.this.listener.onItemClick(WeakContextBinder.this.modelClass.cast(entity));
               }

            }
         };
         return clickablelinkspan;
      } else {
         return null;
      }
   }

   public interface ItemClickListener<T extends RangedEntity> {
      void onItemClick(T rangedentity1);
   }
 }
