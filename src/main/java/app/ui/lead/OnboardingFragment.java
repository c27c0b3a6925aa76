/*
 * Displays one onboarding screen item: newInstance stores the item as a parcelable argument, and
 * onCreateView reads it back and hands it to the data binding. Keeping it in the arguments lets
 * the item survive the fragment being re-created by the system.
 */
package app.ui.lead;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.common.Logger;
import app.ui.binding.OnboardingBinding;

import com.lorvovex.partnerapp.api.response.LoginResponse;

public class OnboardingFragment extends Fragment {

    private OnboardingBinding binding;
    private final static String TAG = OnboardingFragment.class.getSimpleName();

    public static OnboardingFragment newInstance(LoginResponse.ScreenItem screenItem) {
        Logger.logInfo(TAG, "Instantiating new fragment instance");
        OnboardingFragment myFragment = new OnboardingFragment();
        Bundle args = new Bundle();
        args.putParcelable("key_boarding_item", screenItem);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = OnboardingBinding.inflate(inflater, container, false);
        // Without arguments the binding is left without a screen item.
        if (getArguments() != null) {
            LoginResponse.ScreenItem screenItem = getArguments().getParcelable("key_boarding_item");
            binding.setScreenItem(screenItem);
        }
        return binding.getRoot();
    }
}
