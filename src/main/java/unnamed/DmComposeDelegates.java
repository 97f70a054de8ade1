/*
 * Static entry points that forward to the singleton DMComposeViewObjectGraph.BindingDeclarations.
 * Each passes that class's Kotlin class handle as the first argument. They return the DM compose
 * view binders, view metadata, suggestions view model, compose host, selection relay, suggestion
 * adapter and click subject that the declarations provide. No state is kept here, so each call
 * goes back to the declarations object.
 */
package unnamed;

import android.content.res.Resources;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.app.dm.composer.di.DMComposeViewObjectGraph;

public final class DmComposeDelegates {
  /**
   * Registered under the key "DMCompose" for the Weaver view-delegate binder. The factory builds
   * the compose view delegate that the returned binder uses.
   */
  @DelegateBinding(value0 = WeaverViewDelegateBinder.class, value1 = "DMCompose")
  public static ViewBinder7<?, ?> bindDmCompose(DmComposeViewDelegate.Factory factory) {
    return DMComposeViewObjectGraph.BindingDeclarations.INSTANCE.provideComposeViewBinder(
        KotlinClasses.of(DMComposeViewObjectGraph.BindingDeclarations.class), factory);
  }

  /**
   * Same pattern under the key "DMComposeText", binding the selection-text view delegate.
   */
  @DelegateBinding(value0 = WeaverViewDelegateBinder.class, value1 = "DMComposeText")
  public static ViewBinder7<?, ?> bindDmComposeText(DmComposeTextViewDelegate.Factory factory) {
    return DMComposeViewObjectGraph.BindingDeclarations.INSTANCE.provideSelectionTextBinder(
        KotlinClasses.of(DMComposeViewObjectGraph.BindingDeclarations.class), factory);
  }

  /**
   * The method name and the provider it calls differ: this returns the compose view metadata.
   */
  public static AuthSettingsHolder getDmComposeStore() {
    return DMComposeViewObjectGraph.BindingDeclarations.INSTANCE.provideDmComposeViewMeta(
        KotlinClasses.of(DMComposeViewObjectGraph.BindingDeclarations.class));
  }

  /**
   * Returns the selection-text view metadata.
   */
  public static AuthSettingsHolder getDmComposeDrafts() {
    return DMComposeViewObjectGraph.BindingDeclarations.INSTANCE.provideSelectionTextViewMeta(
        KotlinClasses.of(DMComposeViewObjectGraph.BindingDeclarations.class));
  }

  /**
   * Returns the suggestions view model, built with the given injector.
   */
  public static ItemHost getDmComposeController(DataInjector dataInjector) {
    return DMComposeViewObjectGraph.BindingDeclarations.INSTANCE.provideSuggestionsViewModel(
        KotlinClasses.of(DMComposeViewObjectGraph.BindingDeclarations.class), dataInjector);
  }

  /**
   * The compose host is built from the given FragmentActivity.
   */
  public static ComposeHost getDmComposeFragmentHelper(androidx.fragment.app.FragmentActivity fragment) {
    return DMComposeViewObjectGraph.BindingDeclarations.INSTANCE.provideComposeHost(
        KotlinClasses.of(DMComposeViewObjectGraph.BindingDeclarations.class), fragment);
  }

  public static ItemListSource<SuggestionItem> getDmComposeSource() {
    return DMComposeViewObjectGraph.BindingDeclarations.INSTANCE.provideSelectionRelay(
        KotlinClasses.of(DMComposeViewObjectGraph.BindingDeclarations.class));
  }

  /**
   * Builds the suggestion list adapter from resources, the shared selection subject and a mapper
   * from inbox item to avatar URL string.
   */
  public static ItemAdapter<SuggestionItem> createDmComposeList(
      Resources res,
      ItemSubject<ComposeSelection> selectedItemsSubject,
      Mapper2<InboxItem2, String> avatarUrlMapper) {
    return DMComposeViewObjectGraph.BindingDeclarations.INSTANCE.provideSuggestionAdapter(
        KotlinClasses.of(DMComposeViewObjectGraph.BindingDeclarations.class),
        res,
        selectedItemsSubject,
        avatarUrlMapper);
  }

  /**
   * Returns the suggestion click subject, the same type that createDmComposeList takes as its
   * selection argument.
   */
  public static ItemSubject<ComposeSelection> getDmComposeSettings() {
    return DMComposeViewObjectGraph.BindingDeclarations.INSTANCE.provideSuggestionClickSubject(
        KotlinClasses.of(DMComposeViewObjectGraph.BindingDeclarations.class));
  }
}
