/*
 * Wraps the host context in a component context, injects PanicFragment's members once when
 * attached, and serves its component from a FragmentComponentManager made on first use. Both
 * onAttach overloads call super, then initializeComponentContext, then inject. This way the host
 * context is there before the wrapper is made, and the wrapper is there before injection.
 * getContext and onGetLayoutInflater return wrapped contexts, so the fragment's code and the views
 * it inflates see the component context.
 */
package br.com.quanono.fcellplus.ui.services.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import br.com.quanono.fcellplus.common.FCellFragments;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Superclass of PanicFragment that Hilt's Gradle plugin would otherwise put in its place. It injects
 * the fragment from the FragmentC component when it attaches.
 */
public abstract class Hilt_PanicFragment extends FCellFragments implements GeneratedComponentManagerHolder {
  /**
   * Made once, on the first attach or getContext call that finds a host, and reused afterwards.
   */
  private ContextWrapper componentContext;

  /**
   * Read once along with the wrapper; when true, getContext keeps returning the wrapper after the
   * host context goes away.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject, which both onAttach overloads call, so members are injected at most once per
   * instance.
   */
  private boolean injected = false;

  Hilt_PanicFragment() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The fragment may only be attached again to the activity its component context came from.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Calls super.getContext, as the overridden getContext would loop back into this method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Detached fragments return null, as Fragment.getContext does.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The returned inflater's context carries this fragment's component, for every view it
    // inflates.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The second check under the lock stops two racing threads from each making a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((PanicFragment_GeneratedInjector) this.generatedComponent()).injectPanicFragment(UnsafeCasts.<PanicFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is handed to Hilt's fragment factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
