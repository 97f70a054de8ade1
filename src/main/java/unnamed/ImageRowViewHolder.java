/*
 * Shows a star-rating image and a formatted rating count in one inflated row. create inflates the
 * row layout and builds the holder, whose constructor looks up the image and text views once and
 * sets a fixed rating title. bindRating then picks a star drawable for a Stars value, and
 * bindCount fills the count text from a format string.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ImageRowViewHolder extends ItemViewHolder {

    private final Resources resources;
    private final ImageView imageView;
    private final TextView textView;

    /**
     * Views and Resources are fetched once here, so each bind call reuses them instead of
     * searching the view tree again.
     */
    public ImageRowViewHolder(View itemView) {
        super(itemView);
        resources = itemView.getResources();
        imageView = itemView.findViewById(AndroidIds.ratingImage);
        textView = itemView.findViewById(AndroidIds.ratingCount);
        setTitle(ToastResources.ratingTitle);
    }

    public static ImageRowViewHolder create(ViewGroup parent) {
        // Passing false for attachToRoot uses the parent only for layout parameters and leaves
        // adding the view to whoever owns the holder.
        View root = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.ratingRow, parent, false);
        return new ImageRowViewHolder(root);
    }

    public void bindRating(RatingModel.Score.Stars rating) {
        final int imageRes;
        // Each listed Stars value maps to its own drawable; any value without a case falls back to
        // ratingStarsNone, and a null rating throws NullPointerException at the switch.
        switch (rating) {
            default:
                imageRes = ActionIntIds.ratingStarsNone;
                break;
            case ONE:
                imageRes = ActionIntIds.ratingStarsOne;
                break;
            case ONE_AND_HALF:
                imageRes = ActionIntIds.ratingStarsOneAndHalf;
                break;
            case TWO:
                imageRes = ActionIntIds.ratingStarsTwo;
                break;
            case TWO_AND_HALF:
                imageRes = ActionIntIds.ratingStarsTwoAndHalf;
                break;
            case THREE:
                imageRes = ActionIntIds.ratingStarsThree;
                break;
            case THREE_AND_HALF:
                imageRes = ActionIntIds.ratingStarsThreeAndHalf;
                break;
            case FOUR:
                imageRes = ActionIntIds.ratingStarsFour;
                break;
            case FOUR_AND_HALF:
                imageRes = ActionIntIds.ratingStarsFourAndHalf;
                break;
            case FIVE:
                imageRes = ActionIntIds.ratingStarsFive;
                break;
        }
        imageView.setImageResource(imageRes);
    }

    public void bindCount(int count) {
        // The count is turned into a string before formatting, so 12 fills the format's argument
        // as "12".
        textView.setText(resources.getString(ToastResources.ratingCountFormat, String.valueOf(count)));
    }

}
