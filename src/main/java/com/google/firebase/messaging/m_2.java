/*
 * Builds one object from a container, with the kind n fixed at construction choosing the recipe
 * and the qualifier u passed to every branch. Each branch first casts the container to
 * RestrictedContainer, so any other container type throws ClassCastException.
 */
package com.google.firebase.messaging;

import android.content.Context;

import agents.AgentPublisher;
import apps.AppInstance;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;
import components.Container;
import components.Factory;
import components.Qualifier;
import containers.RestrictedContainer;
import monitoring.LifecycleRequestListener;
import monitoring.Monitor;

import java.util.concurrent.Executor;

public final class m_2 implements Factory {
    public final int n;
    public final Qualifier u;

    public m_2(Qualifier qualifier, int kind) {
        this.n = kind;
        this.u = qualifier;
    }

    @Override
    public final Object create(Container container) {
        switch (this.n) {
            case 0:
                return FirebaseMessagingRegistrar.a(this.u, (RestrictedContainer) container);
            case 1:
                RestrictedContainer restricted = (RestrictedContainer) container;
                // Kind 1 fetches the executor through u, so u must name an Executor binding here;
                // the agent publisher is passed as a provider rather than as an instance.
                return new Monitor((Context) restricted.get(Context.class), ((AppInstance) restricted.get(AppInstance.class)).getKey(), restricted.getAll(Qualifier.of(LifecycleRequestListener.class)), restricted.getProvider(AgentPublisher.class), (Executor) restricted.getQualified(this.u));
            default:
                return RemoteConfigRegistrar.a(this.u, (RestrictedContainer) container);
        }
    }
}
