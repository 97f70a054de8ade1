/*
 * One consumer class shared by many unrelated callers. caseIndex, fixed at construction, picks the
 * branch of accept that runs, and that branch casts both target and the incoming value to the
 * types it expects. Cases 0 to 17 have their own handlers, and every other index falls to the
 * default query branch. A mismatched index and target therefore fail with ClassCastException only
 * when accept runs. Most branches pass the value to one method or field of the target. Case 12
 * instead rebuilds host rewrite rules from remote configuration.
 */
package unnamed;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;

import com.twitter.util.user.UserIdentifier;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import tv.periscope.android.api.BroadcastChatOption;

public final class SwitchConsumer implements ValueConsumer {

    /**
     * Typed Object because its real type depends on caseIndex.
     */
    public final Object target;
    public final int caseIndex;

    public SwitchConsumer(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void accept(Object t) {
        switch (this.caseIndex) {
            case 0: {
                final ImageStatePresenter presenter = (ImageStatePresenter) this.target;
                final ImageStatePresenter.ViewHolder holder = (ImageStatePresenter.ViewHolder) (t);

                Resources resources = holder.imageView.getResources();
                // The presenter's state is set to 3 before the icon resource and content
                // description are swapped.
                presenter.state = 3;
                ImageView imageView = holder.imageView;
                imageView.setImageResource(2131232228);
                imageView.setContentDescription(resources.getString(2131954820));
                return;
            }
            case 1: {
                final ItemLoadScreen screen = (ItemLoadScreen) this.target;
                final LoadResult data = (LoadResult) (t);

                final int requestCode = ItemLoadScreen.REQUEST_CODE;
                // A LoadResult that is neither Failure nor Success is ignored.
                if (data instanceof LoadResult.Failure) {
                    screen.showLoadFailure(((LoadResult.Failure) data).error);
                } else if (data instanceof LoadResult.Success) {
                    LoadedItem item = ((LoadResult.Success) data).item;
                    screen.itemConsumer.accept(item);
                }
                return;
            }
            case 2: {
                final ViewRefresher refresher = (ViewRefresher) this.target;
                final NoValue response = (NoValue) (t);

                refresher.refresh();
                return;
            }
            case 3: {
                final ItemListSink sink = (ItemListSink) this.target;
                final List items = (List) (t);

                sink.submit(items);
                return;
            }
            case 4: {
                final TouchHandler touchHandler = (TouchHandler) this.target;
                final MotionEvent event = (MotionEvent) (t);

                touchHandler.handle(event);
                return;
            }
            case 5: {
                final PatchApplier applier = (PatchApplier) this.target;
                final Patch patch = (Patch) (t);

                applier.apply(patch, true);
                return;
            }
            case 6: {
                final ListObserver observer = (ListObserver) this.target;
                final List value = (List) (t);

                observer.onNext(value);
                return;
            }
            case 7: {
                final ChatOptionsState state = (ChatOptionsState) this.target;
                final BroadcastChatOption selectedOption = (BroadcastChatOption) (t);

                state.selectedOption = selectedOption;
                return;
            }
            case 8: {
                final MemberSelector selector = (MemberSelector) this.target;
                final UserIdentifier member = (UserIdentifier) (t);

                selector.select(member);
                return;
            }
            case 9: {
                final ScrollBackScreen screen = (ScrollBackScreen) this.target;
                final Boolean justScrolledBack = (Boolean) (t);

                // For true, the branch records DidScrollBack in preferences and then shows the
                // button; false only hides it. Unboxing a null Boolean throws
                // NullPointerException.
                boolean booleanValue = justScrolledBack;
                ScrollBackButton button = screen.scrollBackButton;
                if (booleanValue) {
                    screen.preferences.putBoolean("DidScrollBack", true);
                    button.show();
                } else {
                    button.hide();
                }
                return;
            }
            case 10: {
                final LoadingPager.ResultListener listener = (LoadingPager.ResultListener) this.target;
                final PageResult response = (PageResult) (t);

                // The page result itself is unused; any result ends the owner's loading state.
                listener.owner.setLoading(false);
                return;
            }
            case 11: {
                final ScrollScoreTracker tracker = (ScrollScoreTracker) this.target;
                final Integer scrollY = (Integer) (t);

                double score = tracker.score;
                // Each value adds at most 10 to the running score: scrollY 25 adds 10 and scrollY
                // 4 adds 4. min only caps from above, so -3 subtracts 3.
                tracker.score = Math.min(10.0, scrollY.intValue()) + score;
                return;
            }
            case 12: {
                final TrafficRewriter rewriter = (TrafficRewriter) this.target;
                final ConfigChange confValue = (ConfigChange) (t);

                // The ConfigChange only triggers the work; rules are reread from the
                // traffic_rewrite_map string list. An empty list leaves rewriter.rules unchanged.
                List entries = FeatureConfig.current().getStringList("traffic_rewrite_map");
                if (!entries.isEmpty()) {
                    FrozenList.Builder builder = FrozenList.builder();
                    for (String entry : (List<String>) entries) {
                        // Blank entries are skipped without any report.
                        if (Strings.isEmpty(entry)) {
                            continue;
                        }
                        // Entry format: fromHost|toHost[|path,path,...]
                        String[] parts = entry.split("\\|");
                        int length = parts.length;
                        // An entry that splits into neither two nor three parts is skipped. It is
                        // reported to ErrorReporter only when AppInfo says the build is internal.
                        if (length != 2 && length != 3) {
                            if (AppInfo.INSTANCE.isInternal()) {
                                ErrorLog errorLog = new ErrorLog();
                                String message = "Failure in parsing configurable host list ".concat(entry);
                                errorLog.fields.put("message", message);
                                ErrorReporter.report(errorLog);
                            }
                            continue;
                        }
                        String fromHost = parts[0].trim();
                        String toHost = parts[1].trim();
                        // Both hosts must be non-empty after trimming, or the entry yields no
                        // rule.
                        if (!Strings.isEmpty(fromHost) && !Strings.isEmpty(toHost)) {
                            // split drops trailing empty parts, so "a|b|" gives two parts and
                            // becomes a plain host rule.
                            if (length == 2) {
                                builder.add(new HostRewriteRule(fromHost, toHost));
                                continue;
                            }
                            if (length == 3) {
                                String[] paths = parts[2].split(",");
                                for (String rawPath : paths) {
                                    String path = rawPath.trim();
                                    if (Strings.isEmpty(path)) {
                                        builder.add(new HostRewriteRule(fromHost, toHost));
                                    } else if (path.endsWith("/*")) {
                                        builder.add(new PathPrefixRewriteRule(fromHost, toHost, path));
                                    } else {
                                        builder.add(new PathRewriteRule(fromHost, toHost, path));
                                    }
                                }
                            }
                        }
                    }
                    List rules = (List) builder.build();
                    boolean consistent = false;
                    // Rules are only used when sources and targets map one to one.
                    check: {
                        if (!rules.isEmpty()) {
                            HashMap targetsBySource = new HashMap<>();
                            HashMap sourcesByTarget = new HashMap<>();
                            for (TrafficRewrite rule : (List<TrafficRewrite>) rules) {
                                String source = rule.source;
                                String target = rule.target;
                                String existing = (String) sourcesByTarget.get(target);
                                // The check exits when the target is already claimed by another
                                // source, when this source already appears as a target, or when
                                // this target already appears as a source. For example, a→b then
                                // c→b fails, and a→b then b→c fails, but a repeated a→b passes.
                                if (existing != null && !source.equals(existing) || sourcesByTarget.containsKey(source) || targetsBySource.containsKey(target)) {
                                    break check;
                                }
                                // A later rule for the same source replaces its earlier target in
                                // both maps, so a→b then a→c passes. The built list still holds
                                // both rules.
                                Object previous = targetsBySource.put(source, target);
                                if (previous != null) {
                                    sourcesByTarget.remove(previous);
                                }
                                sourcesByTarget.put(target, source);
                            }
                        }
                        consistent = true;
                    }
                    // After any conflict, every rule is dropped, not only the conflicting one. An
                    // empty rule list passes and installs an empty copy.
                    if (consistent) {
                        rewriter.rules = CollectionUtils.copyOf(rules);
                    } else {
                        rewriter.rules = Collections.emptyList();
                    }
                }
                return;
            }
            case 13: {
                final CardBinder binder = (CardBinder) this.target;
                final CardState cardState = (CardState) (t);

                binder.listener.onCardChanged(cardState.card);
                return;
            }
            case 14: {
                final LoginScreen screen = (LoginScreen) this.target;
                final UserProfile user = (UserProfile) (t);

                // The username typed on screen takes priority; the profile's username is used only
                // when the field is empty.
                String username = screen.getEnteredUsername();
                if (Strings.isEmpty(username)) {
                    username = user.getUsername();
                }
                if (Strings.isNotEmpty(username)) {
                    EditText editText = screen.views.passwordLayout.getEditText();
                    // Throws NullPointerException if the password layout has no EditText.
                    Objects.requireNonNull(editText);
                    String password = editText.getText().toString();
                    screen.credentialSaver.save(username, password);
                } else {
                    // When neither source gives a username, nothing is saved and the
                    // IllegalArgumentException is logged, not thrown.
                    ErrorReporter.get().log(new IllegalArgumentException("Unable to save credentials as failed to retrieve username"));
                }
                return;
            }
            case 15: {
                final ToggleState toggle = (ToggleState) this.target;
                final Boolean tags = (Boolean) (t);

                toggle.enabled = tags;
                return;
            }
            case 16: {
                final VerificationScreen screen = (VerificationScreen) this.target;
                final OptionalResult result = (OptionalResult) (t);

                // A link is opened only when the result is present, marked successful and carries
                // a non-null link. It is opened with the screen's linkSource and false.
                if (result.isPresent()) {
                    VerificationResult verification = (VerificationResult) result.get();
                    if (verification.success) {
                        String link = verification.link;
                        if (link != null) {
                            screen.openLink(link, screen.linkSource, false);
                        }
                    }
                }
                return;
            }
            case 17: {
                final SubscribedScreen screen = (SubscribedScreen) this.target;
                final DisposableResource disposable = (DisposableResource) (t);

                // The disposable is not kept; the subscription only triggers onSubscribed.
                screen.onSubscribed.run();
                return;
            }
            // Every index outside 0 to 17 lands here, so an unexpected index is treated as a query
            // input.
            default: {
                final QueryInput input = (QueryInput) this.target;
                final CharSequence chatTag = (CharSequence) (t);

                final int requestCode = QueryScreen.REQUEST_CODE;
                input.onQueryChanged(chatTag.toString());
                return;
            }
        }
    }
}
