/*
 * Checks that UserAgentPublisher joins its fixed library versions with those in a registry, each
 * written as name/version and separated by spaces, and that it reads the registry again on each
 * call.
 */
package app.useragent;

import static org.junit.Assert.assertEquals;

import kotlin.KotlinVersion;

import org.junit.Test;

import java.util.Collections;

public class UserAgentPublisherTest {

    @Test
    public void joinsBaseAndRegisteredLibraryVersions() {
        LibraryVersionRegistry registry = new LibraryVersionRegistry();
        UserAgentPublisher publisher = new UserAgentPublisher(
                Collections.singleton(LibraryVersion.create("core", "20.1")), registry);
        assertEquals("core/20.1", publisher.getUserAgent());

        registry.registerVersion("kotlin", KotlinVersionProvider.getKotlinVersion());
        // Registering the same name twice still yields a single kotlin entry.
        registry.registerVersion("kotlin", KotlinVersionProvider.getKotlinVersion());
        assertEquals("core/20.1 kotlin/" + KotlinVersion.CURRENT, publisher.getUserAgent());
    }
}
