package com.didi.drn.core.container

import com.didi.drn.api.core.DRNContainer

/**
 * A DRN container as the exceptions module sees it: one that shows an error view on a fatal JS error.
 * Containers register under their root view tag while their page is shown.
 */
interface DrnContainer : DRNContainer, ErrorViewHolder {

    companion object {
        /**
         * Concurrent, so register, unregister and resolve may run on different threads.
         */
        private val containers = java.util.concurrent.ConcurrentHashMap<Int, DrnContainer>()

        /**
         * One container per tag; registering the same tag again replaces the earlier container.
         */
        fun register(rootViewTag: Int, container: DrnContainer) {
            containers[rootViewTag] = container
        }

        fun unregister(rootViewTag: Int) {
            containers.remove(rootViewTag)
        }

        fun resolve(rootViewTag: Int): DrnContainer? = containers[rootViewTag]
    }
}
