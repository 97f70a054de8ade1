package unnamed;

import com.twitter.communities.create.di.CreateCommunityActivityRetainedObjectGraph;

public final class CreateCommunityViewModelProvider {
   /**
    * Unlike the Factory classes, the result is returned without passing through Preconditions.checkNotNullFromProvides.
    */
   public static ComposerInputValidator provideCreateCommunityViewModel() {
      return CreateCommunityActivityRetainedObjectGraph.RetainedBindings.Companion.provideRetainedScope(ProxyFactory.createProxy(CreateCommunityActivityRetainedObjectGraph.RetainedBindings.class));
   }
}
