/*
 * Checks the storytelling fragment factory, ContentDescriptor and BaseStorytellingFragment under
 * Robolectric. The presenter fragments keep the arguments of their create calls in createdWith, so
 * each test compares those lists with what it passed in. The factory must hand arguments over
 * unchanged and in order. It must also turn a catalog issue's publication into the content
 * loader's TOC style and page-label flag.
 */
package app.storytelling

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.bundle.PurpleContentBundleLoader
import app.catalog.DatabaseCatalogIssue
import app.catalog.DatabaseCatalogPreviewIssue
import app.catalog.DatabaseCatalogPublication
import app.issue.Issue
import com.raltalor.purple.android.commons.bundle.ContentBundle
import com.raltalor.purple.android.kiosk.OpenContentParams
import com.raltalor.purple.android.kiosk.purple.model.TocStyle
import com.raltalor.purple.android.presenter.storytelling.IssuePagerFragment
import com.raltalor.purple.android.presenter.storytelling.PresenterStorytellingFragment
import com.raltalor.purple.storytellingengine.android.StorytellingArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StorytellingTest {

    private val factory = DefaultStorytellingFragmentFactory()
    /**
     * app.catalog.TocStyle is written in full because the kiosk TocStyle is imported under the
     * same simple name. GRID and true are what the content loader test expects back.
     */
    private val issue = DatabaseCatalogIssue(DatabaseCatalogPublication(app.catalog.TocStyle.GRID, true))

    @Test
    fun factoryCreatesTheStorytellingAndPagerFragments() {
        val arguments = StorytellingArgs.Builder()
        // assertSame proves the builder itself is handed over, not a copy.
        assertSame(arguments, (factory.createStorytellingFragment(arguments) as PresenterStorytellingFragment).createdWith)

        val bundle = ContentBundle()
        val page = OpenContentParams.InitialIssueInfo.InitialPageInfo()
        // LIST differs from the issue's GRID, so a recorded LIST shows the pager takes the style
        // argument rather than reading the publication.
        val pager = factory.createIssuePagerFragment(issue, bundle, true, TocStyle.LIST, false, true, false, page)
        assertEquals(listOf(issue, bundle, true, TocStyle.LIST, false, true, false, page), (pager as IssuePagerFragment).createdWith)
    }

    @Test
    fun contentLoaderTakesCatalogIssuesOnly() {
        val preview = DatabaseCatalogPreviewIssue(DatabaseCatalogPublication(app.catalog.TocStyle.LIST, false))
        // The catalog GRID comes back as the kiosk GRID, and the page-label flag comes from the
        // publication.
        assertEquals(listOf(issue, TocStyle.GRID, true), factory.createContentLoaderFragment(issue).createdWith)
        assertEquals(listOf(preview, TocStyle.LIST, false), factory.createContentLoaderFragment(preview).createdWith)
        // Any other Issue, here an anonymous one, must be rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { factory.createContentLoaderFragment(object : Issue {}) }
    }

    @Test
    fun contentDescriptorGivesItsKeysAndLoader() {
        val descriptor = ContentDescriptor("1234", "Issue 1")
        val loader = PurpleContentBundleLoader()
        assertEquals("1234", descriptor.getContentId())
        assertEquals("Issue 1", descriptor.getContentName())
        // The key has the same "bundle_" form that ContentIds.bundleKey gives.
        assertEquals("bundle_1234", descriptor.getBundleKey())
        // asBundleLoader returns the very loader it was given.
        assertSame(loader, descriptor.asBundleLoader(loader))
    }

    /**
     * Records the context handed to onContextAttached, and a marker after onAttach(Activity)
     * finishes, so the test can check their order.
     */
    class RecordingFragment : BaseStorytellingFragment() {
        val calls = mutableListOf<Any>()
        override fun onContextAttached(context: Context) { calls += context }
        @Deprecated("Called by Fragment.onAttach(Context)")
        override fun onAttach(activity: Activity) {
            // Fragment.onAttach(Context) expects this super call and throws
            // SuperNotCalledException when an override skips it.
            super.onAttach(activity)
            calls += "attached"
        }
    }

    @Test
    fun contextReachesTheSubclassBeforeAttachment() {
        // setup() brings the activity to resumed, so an added fragment is attached at once.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = RecordingFragment()
        // commitNow runs the transaction before returning, so both calls are recorded by the time
        // of the assertion.
        activity.supportFragmentManager.beginTransaction().add(fragment, "story").commitNow()
        // The context must arrive before the subclass's own onAttach(Activity) code runs.
        assertEquals(listOf(activity, "attached"), fragment.calls)
    }
}
