/*
 * Empty marker type tied to FCellApplication's component tree; it holds no members.
 */
package br.com.quanono.fcellplus.application;

public final class FCellApplication_ComponentTreeDeps {
}
