/*
 * Parses a form translation response and stores the result. The parser's Pair is split: the header
 * translations go to the header translations DAO first, and the document translations go to the
 * document translations DAO second.
 */
package com.pridenor.rc2module.tasks.responseinsertion;

import androidx.core.util.Pair;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.FormDocumentTranslationsDao;
import com.pridenor.rc2module.database.FormFieldHeaderTranslationsDao;
import com.pridenor.rc2module.database.model.FormDocumentTranslation;
import com.pridenor.rc2module.database.model.FormFieldHeaderTranslation;
import com.pridenor.rc2module.tasks.responseparser.FormTranslationResponseParser;

import java.util.List;

import org.json.JSONException;

public class FormResponseTranslationInsertion {

    public void insert(FormTranslationResponseParser parser) throws JSONException {

        FormFieldHeaderTranslationsDao headerTranslationsDao = (FormFieldHeaderTranslationsDao) DaoManager.getDaoManager().getDao("formfieldheadertranslations");
        FormDocumentTranslationsDao formDocumentTranslationsDao = (FormDocumentTranslationsDao) DaoManager.getDaoManager().getDao("formdocumenttranslations");

        // Parsing finishes before any insert runs. A JSONException from malformed JSON therefore
        // leaves both tables untouched.
        Pair<List<FormFieldHeaderTranslation>, List<FormDocumentTranslation>> listPair = parser.parseFormTranslationJson();

        headerTranslationsDao.insert(listPair.first);
        formDocumentTranslationsDao.insertFormDocumentTranslations(listPair.second);
    }
}
