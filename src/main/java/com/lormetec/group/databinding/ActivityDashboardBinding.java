/*
 * Binds the dashboard screen's views. inflate builds activity_dashboard and hands its root to
 * bind. bind requires that root to be a DrawerLayout and finds beneath it the toolbar include, a
 * NavigationView, a category list, two text views and a ViewPager. Lookups follow a fixed order
 * and stop at the first id not found, reporting it by resource name. ToolbarBinding.bind wraps the
 * appbar view first.
 */
package com.lormetec.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.lormetec.group.R;

/**
 * Holds the views of activity_dashboard. The root is the drawer itself, so drawerLayout is the
 * root view and is not looked up.
 */
public final class ActivityDashboardBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final ToolbarBinding appbar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final RecyclerView recyclerViewCategory;

  @NonNull
  public final TextView textViewIndicator;

  @NonNull
  public final TextView textViewVersion;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Nothing here ties rootView and drawerLayout together; bind passes the same DrawerLayout for
   * both.
   */
  public ActivityDashboardBinding(@NonNull DrawerLayout rootView, @NonNull ToolbarBinding appbar,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navigationView,
      @NonNull RecyclerView recyclerViewCategory, @NonNull TextView textViewIndicator,
      @NonNull TextView textViewVersion, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    this.recyclerViewCategory = recyclerViewCategory;
    this.textViewIndicator = textViewIndicator;
    this.textViewVersion = textViewVersion;
    this.viewPager = viewPager;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it. Passing a parent
   * without attaching still lets the inflater build the root's layout params from it.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      ToolbarBinding binding_appbar = ToolbarBinding.bind(appbar);

      // The drawer is cast rather than looked up. A root that is not a DrawerLayout throws
      // ClassCastException here, after the appbar lookup has succeeded and before navigationView
      // is searched.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The view with this id must be the Material Components NavigationView; a view of any other
      // type fails the cast on assignment.
      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.recyclerViewCategory;
      RecyclerView recyclerViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategory == null) {
        break missingId;
      }

      id = R.id.textViewIndicator;
      TextView textViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (textViewIndicator == null) {
        break missingId;
      }

      id = R.id.textViewVersion;
      TextView textViewVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewVersion == null) {
        break missingId;
      }

      // The view must be androidx.viewpager.widget.ViewPager or a subclass, or the cast on
      // assignment fails.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a DrawerLayout.
      return new ActivityDashboardBinding((DrawerLayout) rootView, binding_appbar, drawerLayout,
          navigationView, recyclerViewCategory, textViewIndicator, textViewVersion, viewPager);
    }
    // Only a break reaches this line. For example, a layout lacking textViewVersion reports it
    // after appbar, navigationView, recyclerViewCategory and textViewIndicator were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
