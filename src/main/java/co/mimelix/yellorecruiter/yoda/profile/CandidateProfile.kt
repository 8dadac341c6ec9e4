/*
 * Shows the candidate profile held by YodaSingleton as a vertical list of title and description
 * rows. onCreate inflates the view binding, reads the profile from the singleton, and closes the
 * screen when there is none. Otherwise getCandidateProfileItems turns each field that is present
 * into a CandidateItem, in a fixed order, and passes the list to a CandidatesAdapter attached to
 * the RecyclerView. The rows carry no generic item and no click listener is registered, so tapping
 * a row does nothing on this screen.
 */
package co.mimelix.yellorecruiter.yoda.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.mimelix.yellorecruiter.databinding.ActivityCandidateProfileBinding
import co.mimelix.yellorecruiter.yoda.addcandidate.YFSProfileLookupResponseObject
import co.mimelix.yellorecruiter.yoda.registration.YodaSingleton

class CandidateProfile : AppCompatActivity() {
    companion object {
        fun start(context: Context) {
            // The Intent carries no extras, so the profile must already be available from
            // YodaSingleton or the screen finishes at once.
            return context.startActivity(Intent(context, CandidateProfile::class.java))
        }
    }

    private lateinit var binding: ActivityCandidateProfileBinding
    /**
     * Stays null when the singleton has no profile; every row below then depends on it.
     */
    private var candidateProfile: YFSProfileLookupResponseObject? = null
    private lateinit var candidatesAdapter: CandidatesAdapter<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCandidateProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        fetchDataFromSingleton()

        // With no profile the adapter and RecyclerView are never set up, so the lateinit
        // candidatesAdapter stays uninitialised and must not be read on this path.
        if (candidateProfile == null) {
            finish()
        } else {
            candidatesAdapter = CandidatesAdapter(this)
            candidatesAdapter.setItems(getCandidateProfileItems())

            val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.candidateProfileRv.layoutManager = layoutManager
            binding.candidateProfileRv.adapter = candidatesAdapter
            binding.candidateProfileRv.addItemDecoration(
                DividerItemDecoration(
                    binding.candidateProfileRv.context,
                    layoutManager.orientation
                )
            )
        }
    }

    /**
     * Each ?.let chain adds a row only when every link is non-null, so missing fields are dropped
     * rather than shown blank. The rows appear in the order of these blocks.
     */
    private fun getCandidateProfileItems(): ArrayList<CandidateItem<Any>> {
        val candidateItems = arrayListOf<CandidateItem<Any>>()

        candidateProfile?.firstName?.let { FMFName ->
            candidateItems.add(CandidateItem("First name", FMFName))
        }

        candidateProfile?.lastName?.let { FMLName ->
            candidateItems.add(CandidateItem("Last name", FMLName))
        }

        candidateProfile?.email?.let { email ->
            candidateItems.add(CandidateItem("Email", email))
        }

        candidateProfile?.phone?.number?.let { number ->
            candidateItems.add(CandidateItem("Phone number", number))
        }
        candidateProfile?.education?.school?.name?.let { school ->
            candidateItems.add(CandidateItem("School", school))
        }

        candidateProfile?.education?.degreeType?.name?.let { degreeType ->
            candidateItems.add(CandidateItem("Degree type", degreeType))
        }

        candidateProfile?.education?.major?.name?.let { major ->
            candidateItems.add(CandidateItem("Major or area of study", major))
        }

        candidateProfile?.education?.additionalMajor?.name?.let { additionalMajor ->
            candidateItems.add(CandidateItem("Additional major", additionalMajor))
        }

        // The year is turned into text because CandidateItem's description is a String.
        candidateProfile?.education?.graduationYear?.toString()?.let { graduationYear ->
            candidateItems.add(CandidateItem("Grad year", graduationYear))
        }

        candidateProfile?.education?.graduationMonth?.let { graduationMonth ->
            candidateItems.add(CandidateItem("Grad month", graduationMonth))
        }

        // Entries with a null name are dropped, and the rest are joined with the default ", "
        // separator, so two types give one row reading "A, B". An empty or fully filtered list
        // still adds the row, with nothing joined.
        candidateProfile?.positionTypes
            ?.filter { it.name != null }
            ?.joinToString {
                it.name.toString()
            }?.let { positionTypes ->
                candidateItems.add(CandidateItem("Work preferences", positionTypes))
            }

        // Plain let rather than ?.let, so this block always runs and the Resume/CV row is always
        // the last row, even when the profile or resume is null.
        candidateProfile?.resume?.name.let {
            val isResumeAttached = it != null
            candidateItems.add(
                CandidateItem(
                    "Resume/CV",
                    if (isResumeAttached) "Resume attached successfully" else "No resume attached",
                    showCheckMark = isResumeAttached
                )
            )
        }

        return candidateItems
    }

    private fun fetchDataFromSingleton() {
        candidateProfile = YodaSingleton.getYFSProfile()
    }
}
