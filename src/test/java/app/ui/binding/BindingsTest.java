/*
 * Inflates every view binding in this package with an activity context, then checks each one by
 * reflection. Where getRoot() exists its result must be non-null, each public field must be
 * non-null, and fields whose class sits in the same package are checked the same way as nested
 * bindings. A second test binds an empty layout and expects a NullPointerException that names the
 * missing id.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavel.bitbak2024.app.ui.privacy.PrivacyActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    // The app's text views take their fonts from the activity they are shown in.
    private final Context context = Robolectric.buildActivity(PrivacyActivity.class).create().get();

    @Test
    public void everyBindingInflatesItsLayoutAndBindsItsViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The two row bindings are inflated with this list as their parent. RecyclerView creates
        // child layout params through its LayoutManager and throws when it has none, which is why
        // one is set.
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // ServerRowBinding is covered through both of its inflate variants.
        Object[] bindings = {
                AnimatedScreenBinding.inflate(inflater), ButtonBoldBinding.inflate(inflater),
                ButtonImageBinding.inflate(inflater), ButtonPairBinding.inflate(inflater),
                ButtonPanelBinding.inflate(inflater), ButtonTextBinding.inflate(inflater),
                CardBinding.inflate(inflater), CheckableRowBinding.inflate(inflater, list),
                InputFormBinding.inflate(inflater), LottieLoadingBinding.inflate(inflater),
                LottieStatusBinding.inflate(inflater), MainScreenBinding.inflate(inflater),
                NativeAdBinding.inflate(inflater), ProgressTabsBinding.inflate(inflater),
                RecyclerPanelBinding.inflate(inflater), ServerRowBinding.inflateImageVariant(inflater),
                ServerRowBinding.inflateButtonVariant(inflater), SingleButtonBinding.inflate(inflater),
                SwitchListBinding.inflate(inflater), TextRowBinding.inflate(inflater, list),
                ToolbarWrapperBinding.inflate(inflater), TwoButtonBinding.inflate(inflater)
        };
        for (Object binding : bindings) {
            assertBound(binding);
        }
    }

    /** The root, where the binding keeps one, and every field are set; nested bindings likewise. */
    private static void assertBound(Object binding) throws Exception {
        Class<?> type = binding.getClass();
        try {
            // getMethod finds public methods only, so a binding without a public getRoot() lands
            // in the catch and skips this check.
            assertNotNull(type.getSimpleName() + " root", type.getMethod("getRoot").invoke(binding));
        } catch (NoSuchMethodException keepsNoRoot) {
            // ImagePairBinding and GuidelineBinding
        }
        // getFields() returns the public fields, inherited ones included.
        for (Field field : type.getFields()) {
            Object value = field.get(binding);
            // The failure message names the class and field, so it points at the view that was not
            // bound.
            assertNotNull(type.getSimpleName() + "." + field.getName(), value);
            // Values whose class lies in another package are only null-checked. Values from this
            // package are nested bindings and are walked the same way.
            if (value.getClass().getPackageName().equals(type.getPackageName())) {
                assertBound(value);
            }
        }
    }

    @Test
    public void aMissingChildIsNamedInTheError() {
        // A bare LinearLayoutCompat has no children, so the lookup fails, and the message carries
        // the missing id's full resource name.
        NullPointerException error = assertThrows(NullPointerException.class,
                () -> ImagePairBinding.bind(new LinearLayoutCompat(context)));
        assertEquals("Missing required view with ID: com.chekvpn.vpn2024:id/backButton", error.getMessage());
    }
}
