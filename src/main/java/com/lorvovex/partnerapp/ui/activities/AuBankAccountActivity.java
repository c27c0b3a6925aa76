package com.lorvovex.partnerapp.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import app.base.BaseActivity;
import app.common.Logger;
import app.storage.LocalDataCache;
import app.ui.binding.ToolbarHostBinding;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.ProfileResponse;

import java.util.ArrayList;

public class AuBankAccountActivity extends BaseActivity {

    private static final String logTag = AuBankAccountActivity.class.getSimpleName();
    private ToolbarHostBinding binding;

    /**
     * Reads the cached profile once. The click listener captures that same object, so later cache
     * changes are not seen by the button.
     */
    private void setupStoreButton() {
        final ProfileResponse profile = LocalDataCache.getProfileResponse();
        bindProfile(profile);
        binding.actionButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // Default package id, kept whenever reading the profile's first entry throws, such
                // as when the profile or list is null or the list is empty.
                String uri = "com.lorvovex.loktralms";
                try {
                    uri = profile.externalAppDetails.get(0).externalAppPlaystoreUrl;
                }catch (Exception e){
                    //ignored
                }
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse((new StringBuilder()).append("market://details?id=").append(uri).toString())));
                } catch (ActivityNotFoundException activitynotfoundexception) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse((new StringBuilder()).append("https://play.google.com/store/apps/details?id=").append(uri).toString())));
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bindLayout must come before the other two setup calls, since both use binding.
        super.onCreate(savedInstanceState);
        bindLayout();
        setupBackButton();
        setupStoreButton();
    }

    private void bindLayout() {
        binding = bindLayout(ToolbarHostBinding.class, R.layout.activity_au_bank_account);
    }

    private void setupBackButton() {
        // The listener is set on the whole toolbar view, so a tap anywhere on it goes back.
        binding.toolbarInclude.toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.logInfo(logTag, "back pressed.");
                onBackPressed();
            }
        });
    }

    /**
     * Any missing piece throws and is only printed. Because the toolbar title is set first, it can
     * already have changed when a later step fails.
     */
    private void bindProfile(ProfileResponse profile)
    {
       try {
           binding.toolbarInclude.titleText.setText(profile.externalAppDetails.get(0).externalAppDetails.pageTitle);
           ArrayList<ProfileResponse.ClientExternalAppDetails.ExternalAppDetails.Sections> sections = profile.externalAppDetails.get(0).externalAppDetails.sections;
           String sectionTitle = sections.get(0).sectionTitle;
           String line = "";
           // Each item becomes a new line prefixed with a dash pair. For example, title "Benefits"
           // with items "A" and "B" renders as "Benefits\n-- A\n-- B".
           for(String s:sections.get(0).sectionItems){
               line = line + "\n-- "+s;
           }
           SpannableStringBuilder str = new SpannableStringBuilder();
           SpannableString heading1 = new SpannableString(sectionTitle);
           // Only the heading span is bold; the appended item lines keep the default style.
           heading1.setSpan(new StyleSpan(Typeface.BOLD), 0, heading1.length(), 0);
           str.append(heading1);
           SpannableString details = new SpannableString(line);
           str.append(details);
           binding.titleText.setText(str, TextView.BufferType.SPANNABLE);
       }catch (Exception e){
           e.printStackTrace();
       }
    }

    @Override
    public String getLogTag() {
        return logTag;
    }
}
