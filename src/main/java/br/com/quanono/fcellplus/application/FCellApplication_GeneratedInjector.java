/*
 * Declares the one method through which the root component fills FCellApplication's injected
 * members.
 */
package br.com.quanono.fcellplus.application;

public interface FCellApplication_GeneratedInjector {
  void injectFCellApplication(FCellApplication fCellApplication);
}
