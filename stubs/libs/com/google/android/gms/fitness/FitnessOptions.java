// Stand-in for Google Fit (play-services-fitness, not served): com.google.android.gms.fitness.FitnessOptions.
package com.google.android.gms.fitness;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class FitnessOptions implements GoogleSignInOptionsExtension {
    public static final int ACCESS_READ = 0;
    public static final int ACCESS_WRITE = 1;

    private final ArrayList<String> scopeUris;

    private FitnessOptions(Set<String> scopeUris) {
        this.scopeUris = new ArrayList<>(scopeUris);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return FITNESS;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("scopes", scopeUris);
        return bundle;
    }

    @Override
    public List<Scope> getImpliedScopes() {
        List<Scope> scopes = new ArrayList<>();
        for (String uri : scopeUris) {
            scopes.add(new Scope(uri));
        }
        return scopes;
    }

    public static final class Builder {
        private final Set<String> scopeUris = new LinkedHashSet<>();

        public Builder addDataType(DataType dataType, int access) {
            String area;
            if (dataType.equals(DataType.TYPE_HEIGHT) || dataType.equals(DataType.TYPE_WEIGHT)) {
                area = "body";
            } else if (dataType.equals(DataType.TYPE_DISTANCE_DELTA)) {
                area = "location";
            } else {
                area = "activity";
            }
            scopeUris.add("https://www.googleapis.com/auth/fitness." + area + (access == ACCESS_WRITE ? ".write" : ".read"));
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions(scopeUris);
        }
    }
}
