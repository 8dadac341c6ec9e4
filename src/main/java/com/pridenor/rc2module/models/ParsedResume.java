package com.pridenor.rc2module.models;

/**
 * The server's parsed form of a resume, read with Gson by ParseResumeTask. Nothing reads its
 * fields yet, so none are declared.
 */
public class ParsedResume {
}
