/*
 * Gives OkHttp host lookups done through dnsjava instead of the platform resolver. The first
 * lookup installs a combined resolver for the whole process; it queries three fixed servers plus
 * the previous default. Each lookup then resolves one address through it.
 */
package com.belnonor.verification;

import android.util.Log;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;

import okhttp3.Dns;

import org.xbill.DNS.Address;
import org.xbill.DNS.ExtendedResolver;
import org.xbill.DNS.Lookup;
import org.xbill.DNS.Resolver;
import org.xbill.DNS.SimpleResolver;

class CustomDnsResolver implements Dns {

    /**
     * Shared by all instances. It stays false if setup failed, so the next lookup tries the setup
     * again.
     */
    private static boolean resolversConfigured;

    private void configureResolvers() {
        // The class-level lock means concurrent first lookups install the combined resolver only
        // once.
        synchronized (CustomDnsResolver.class) {
            if (resolversConfigured) {
                return;
            }
            try {
                Resolver defaultResolver = Lookup.getDefaultResolver();
                Resolver googleResolver1 = new SimpleResolver("8.8.8.8");
                Resolver googleResolver2 = new SimpleResolver("8.8.4.4");
                Resolver amazonResolver = new SimpleResolver("205.251.198.30");
                Resolver combinedResolver = new ExtendedResolver(new Resolver[]{googleResolver1, googleResolver2, amazonResolver, defaultResolver});
                // Replaces dnsjava's global default, so every Lookup in the process uses it, not
                // only this client.
                Lookup.setDefaultResolver(combinedResolver);
                resolversConfigured = true;
            } catch (UnknownHostException e) {
                Log.w("nOTP/1.7.0", "DNS: Couldn't initialize custom resolvers" + e.getMessage());
            }
        }
    }

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {

        configureResolvers();

        try {
            // Address.getByName yields a single address, so OkHttp gets a one-element list and has
            // no alternate address to try.
            return Collections.singletonList(Address.getByName(host));
        } catch (UnknownHostException e) {
            Log.w("nOTP/1.7.0", "DNS: UnknownHostException: " + e.getMessage());
            // The original message goes only to the log; the new exception carries none.
            throw new UnknownHostException();
        }
    }
}
