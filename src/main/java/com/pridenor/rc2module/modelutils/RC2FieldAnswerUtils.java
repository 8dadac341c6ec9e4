/*
 * Static helpers for field answers. They format an answer list as styled text, and group answers
 * by field id into a map or a SparseArray. They also build a where clause that picks an owner's
 * answers for given fields. The SparseArray grouping calls getFieldAnswer, which yields option ids
 * for choice types and trimmed text for the rest.
 */
package com.pridenor.rc2module.modelutils;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridenor.rc2module.models.FormQuestion;
import com.pridenor.rc2module.models.FormQuestion.AnswerType;
import com.pridenor.rc2module.models.RC2FieldAnswer;
import com.pridenor.rc2module.utils.StringUtils;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("WeakerAccess")
public class RC2FieldAnswerUtils {

	private RC2FieldAnswerUtils() {}

	/**
	 * Only the first element's type picks the branch. A null or empty list gives a single space,
	 * and a null first element gives empty text. A URL answer gives its raw text. Other
	 * non-preference answers are joined with ", ", and so are all answers when removeLinks is
	 * true. Preference answers become ranked HTML lines.
	 */
	@NonNull
	public static CharSequence mapAnswerListToString(@Nullable List<RC2FieldAnswer> answers,
													 @NonNull String keywordColor,
													 boolean removeLinks) {
		String result;

		if (answers == null || answers.isEmpty()) {
			result = " ";
		} else if (answers.get(0) == null) {
			result = "";
		} else if (!answers.get(0).getAnswerType().equals(AnswerType.PREFERENCE_SELECT) || removeLinks) {

			if (answers.get(0).getAnswerType().equals(AnswerType.URL)) {
				result = answers.get(0).getAnswer();
			} else {
				// The joined text comes from each answer's toString. The regex strips only
				// newlines at the very end.
				final CharSequence charSequence = StringUtils.fromHtml(TextUtils.join(", ", answers));
				result = charSequence.toString().replaceAll("(\\n)+$", "");
			}
		} else {
			// Preference answers are listed one per line with a colored 1-based rank
			List<String> details = new ArrayList<>();
			int i = 0;
			for (RC2FieldAnswer answer : answers) {
				// Example: answers "A" and "B" with color "#f00" give "<font
				// color='#f00'>1:</font> A<br /><font color='#f00'>2:</font> B".
				details.add(String.format("<font color='%s'>%s:</font> %s", keywordColor, ++i, answer.getAnswer()));
			}
			result = TextUtils.join("<br />", details);
		}

		return StringUtils.fromHtml(result);
	}

	/**
	 * Returns an RxJava function that groups answers by field id. LinkedHashMap keeps ids in order
	 * of first appearance, and each list keeps input order.
	 */
	public static Function<List<RC2FieldAnswer>, Map<Integer, List<RC2FieldAnswer>>> mapAnswersToMap() {
		return new Function<List<RC2FieldAnswer>, Map<Integer, List<RC2FieldAnswer>>>() {
			@Override
			public Map<Integer, List<RC2FieldAnswer>> apply(@io.reactivex.annotations.NonNull List<RC2FieldAnswer> answers) {
				Map<Integer, List<RC2FieldAnswer>> answerMap = new LinkedHashMap<>();
				for (RC2FieldAnswer answer : answers) {
					List<RC2FieldAnswer> questionAnswers = answerMap.get(answer.getFieldId());

					if (questionAnswers == null) {
						questionAnswers = new ArrayList<>();
					}

					questionAnswers.add(answer);
					answerMap.put(answer.getFieldId(), questionAnswers);
				}

				return answerMap;
			}
		};
	}

	/**
	 * Uses no fallback owner, and getAll stays false.
	 */
	public static String generateWhereClause(@NonNull Integer ownerId,
											 @Nullable List<FormQuestion> fieldList) {
		return generateWhereClause(ownerId, fieldList, null);
	}

	public static String generateWhereClause(@NonNull Integer ownerId,
											 @Nullable List<FormQuestion> fieldList,
											 boolean getAll) {
		return generateWhereClause(ownerId, fieldList, null, getAll);
	}

	public static String generateWhereClause(@NonNull Integer ownerId,
											 @Nullable List<FormQuestion> fieldList,
											 @Nullable Integer fallbackId) {
		return generateWhereClause(ownerId, fieldList, fallbackId, false);
	}

	/**
	 * Example: ownerId 7, fallbackId 3, getAll false and field ids 10 and 11 give "(ownerid = '7'
	 * OR ownerid = 3) AND fieldanswerid > 0 AND fieldid IN (10, 11)".
	 */
	public static String generateWhereClause(@NonNull Integer ownerId,
											 @Nullable List<FormQuestion> fieldList,
											 @Nullable Integer fallbackId,
											 boolean getAll) {
		String whereClause = String.format("(%s = '%s'", "ownerid", ownerId);
		whereClause += fallbackId != null ? String.format(" OR %s = %s)", "ownerid", fallbackId) : ")";

		// With an owner id of zero or less, or with getAll set, no fieldanswerid condition is
		// added.
		if (ownerId > 0 && !getAll) {
			whereClause += String.format(" AND %s > 0", "fieldanswerid");
		}

		if (fieldList != null) {
			List<Integer> fieldIds = new ArrayList<>();
			for (FormQuestion formQuestion : fieldList) {
				// Field ids of Integer.MIN_VALUE are skipped. If none remain, the clause ends with
				// "IN ()".
				if (formQuestion.getFieldId() != Integer.MIN_VALUE) {
					fieldIds.add(formQuestion.getFieldId());
				}
			}
			whereClause += String.format(" AND %s IN (%s)", "fieldid", TextUtils.join(", ", fieldIds));
		}

		return whereClause;
	}

	@NonNull
	public static SparseArray<List<Object>> groupFieldAnswersByFieldId(@NonNull List<RC2FieldAnswer> answers) {
		SparseArray<List<Object>> sparseArray = new SparseArray<>();
		for (RC2FieldAnswer answer : answers) {
			Integer fieldId = answer.getFieldId();
			if (sparseArray.get(fieldId) == null) {
				sparseArray.put(fieldId, new ArrayList<Object>());
			}
			Object fieldAnswer = getFieldAnswer(answer);
			if (fieldAnswer != null) {
				sparseArray.get(fieldId).add(fieldAnswer);
			}
		}
		return sparseArray;
	}

	/**
	 * Multiple, single and preference select give the option id, or null when it is missing or not
	 * positive. Other types give the trimmed answer text.
	 */
	public static Object getFieldAnswer(@NonNull RC2FieldAnswer fieldAnswer) {
		if (isMultipleAnswerType(fieldAnswer)) {
			return getOptionAnswerId(fieldAnswer);
		}
		return fieldAnswer.getAnswer().trim();
	}

	@Nullable
	private static Object getOptionAnswerId(RC2FieldAnswer fieldAnswer) {
		if (fieldAnswer.getOptionId() != null && fieldAnswer.getOptionId() > 0) {
			return fieldAnswer.getOptionId();
		} else {
			return null;
		}
	}

	private static boolean isMultipleAnswerType(RC2FieldAnswer fieldAnswer) {
		return isMultipleAnswerType(fieldAnswer.getAnswerType());
	}

	public static boolean isMultipleAnswerType(AnswerType answerType) {
		return AnswerType.MULTIPLE_SELECT.equals(answerType) || AnswerType.SINGLE_SELECT.equals(answerType) || AnswerType.PREFERENCE_SELECT.equals(answerType);
	}
}
