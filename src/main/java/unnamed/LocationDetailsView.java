/*
 * Horizontal row view that inflates its own children and offers setters for a location's name, a
 * switchable details line, a selection indicator and map content. The constructor applies a
 * minimum height, button-style padding and the theme's selectable background, then caches the
 * child views and two label strings. Map content comes either as a static drawable, which also
 * starts or stops the ripple dot, or as a MapView added to the map container.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.twitter.camera.view.location.LocationRippleDot;

/**
 * View showing a location's name and details with an optional map.
 */
public class LocationDetailsView extends LinearLayout {

  private final ViewGroup mapContainer;
  private final ImageView mapImage;
  private final TextView nameView;
  private final TextSwitcher detailsSwitcher;
  private final LocationRippleDot rippleDot;
  private final View selectedIndicator;
  private final String myLocationText;
  private final String selectedLocationText;
  public LocationDetailsView(Context context) {
    this(context, null);
  }

  public LocationDetailsView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LocationDetailsView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Inflating into this with a non-null root attaches the layout's children to this
    // LinearLayout, which is what lets the findViewById lookups below find them.
    LayoutInflater.from(context).inflate(LocationLayouts.location_details_view, this);
    setOrientation(HORIZONTAL);

    Resources resources = getResources();
    setMinimumHeight(resources.getDimensionPixelSize(LocationDimens.location_details_min_height));

    int paddingHorizontal = resources.getDimensionPixelSize(ButtonResources.padding_horizontal);
    int paddingVertical = resources.getDimensionPixelSize(ButtonResources.padding_vertical);
    setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);

    // Resolves the theme attribute to a drawable resource id, giving the row the platform's
    // standard pressed and focus feedback.
    setBackgroundResource(ViewUtils.resolveAttributeResourceId(context, android.R.attr.selectableItemBackground));

    // These lookups must follow the inflate call above; before it, the children do not exist and
    // each lookup would return null.
    nameView = (TextView) findViewById(LocationViewIds.location_name);
    detailsSwitcher = (TextSwitcher) findViewById(LocationViewIds.location_details);
    mapContainer = (ViewGroup) findViewById(LocationViewIds.map_container);
    mapImage = (ImageView) findViewById(LocationViewIds.map_image);
    rippleDot = (LocationRippleDot) findViewById(LocationViewIds.ripple_dot);
    selectedIndicator = findViewById(LocationViewIds.selected_indicator);

    // Both strings are resolved once here, so setDetailsToMyLocation does no resource lookups.
    myLocationText = resources.getString(LocationStrings.my_location_text);
    selectedLocationText = resources.getString(LocationStrings.selected_location_text);
  }

  public void setDetailsText(String detailsText) {
    View currentView = detailsSwitcher.getCurrentView();
    // Text is only pushed when the shown TextView's text differs, so calling this again with the
    // same value does not make the TextSwitcher switch or animate to identical text.
    if (!(currentView instanceof TextView) || !((TextView)currentView).getText().equals(detailsText)) {
      detailsSwitcher.setText(detailsText);
    }
  }

  public void setDetailsToMyLocation(boolean isMarkedSelected) {
    // For example, true shows selectedLocationText and false shows myLocationText.
    setDetailsText(isMarkedSelected ? selectedLocationText : myLocationText);
  }

  public void setDetailsVisibility(int visibility) {
    detailsSwitcher.setVisibility(visibility);
  }

  public void setIsSelectedLocation(boolean isSelected) {
    // GONE rather than INVISIBLE, so an unselected row gives the indicator no space.
    selectedIndicator.setVisibility(isSelected ? VISIBLE : GONE);
  }

  public void setMapDrawable(Drawable sourceDrawable) {
    mapImage.setImageDrawable(sourceDrawable);
    // A null drawable both hides the image and stops the ripple; a non-null one shows it and
    // starts the ripple.
    if (sourceDrawable != null) {
      mapImage.setVisibility(VISIBLE);
      rippleDot.startRipple();
    } else {
      mapImage.setVisibility(GONE);
      rippleDot.stopRipple();
    }
  }

  public void setMapView(MapView mapView) {
    // Index 0 puts the map first among the container's children, so later children are drawn over
    // it. Each call adds another view; nothing removes an earlier one.
    mapContainer.addView(mapView, 0);
  }

  public void setMapsVisibility(int visibility) {
    mapContainer.setVisibility(visibility);
  }

  public void setNameText(String name) {
    nameView.setText(name);
  }
}
