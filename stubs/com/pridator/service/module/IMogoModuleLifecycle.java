/* Stand-in for the maker's service library, which can't be had: only the members this module calls. */
package com.pridator.service.module;

public interface IMogoModuleLifecycle {
}
